// Stand-in: the transport scheduler's alarm receiver; a merged task reads its static counter in a
// branch this app never takes.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
