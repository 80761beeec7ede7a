/*
 * A Runnable whose kind picks its task. Kind 0 retries the billing connection, kind 1 syncs the
 * default statement count with the remote config, and any other kind only reads a static field.
 * AdEventReceiver posts kind 1 to the main thread.
 */
package app.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import logging.DebugLogger;
import app.statements.StatementsSettings;

public final class ScheduledTask implements Runnable {
    // Selects which task this runnable performs.
    public final int kind;

    public ScheduledTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        int n = kind;
        if (n != 0) {
            if (n != 1) {
                int n2 = AlarmManagerSchedulerBroadcastReceiver.a;
            }
            else {
                StatementsSettings settings = StatementsSettings.INSTANCE;

                // Runs only below level 10 and only when the count changes. For example, level 3
                // with defaultCount 100 and basicStatementsCount 150 sets 150 and refreshes, while
                // level 12 leaves it alone.
                if (StatementsSettings.level < 10 && StatementsSettings.defaultCount != RemoteConfig.basicStatementsCount) {
                    StatementsSettings.defaultCount = RemoteConfig.basicStatementsCount;
                    settings.refresh(true);
                }
            }
            return;
        }
        // The attempt counter is raised and reconnectScheduled is cleared before startConnection,
        // so the tryReconnect log shows the new count.
        PurchaseManager.reconnectAttempts++;
        PurchaseManager.reconnectScheduled = false;
        PurchaseManager purchaseManager = PurchaseManager.instance;
        DebugLogger.log(purchaseManager, StatusMessage.tryReconnect);
        purchaseManager.startConnection();
    }
}
