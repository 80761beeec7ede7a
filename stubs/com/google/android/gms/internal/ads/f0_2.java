// Stand-in: Google Mobile Ads' audio state: 0 unknown, 1 HDMI audio unplugged, 2 plugged.
package com.google.android.gms.internal.ads;

public final class f0_2 {
    public static int b;
}
