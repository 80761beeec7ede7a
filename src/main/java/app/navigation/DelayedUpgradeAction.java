package app.navigation;

import com.vellaren.wouldyourather.ui.activities.UpgradeActivity;

/**
 * Runs once the upgrade screen's content has slid out: mode 0 slides the completion layout in,
 * mode 1 marks the purchase complete.
 */
public final class DelayedUpgradeAction implements Runnable {
    public final UpgradeActivity activity;
    public final int mode;

    public DelayedUpgradeAction(UpgradeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            activity.upgradeCompleteLayout.animate().translationX(0.0f).setDuration(300L);
        } else {
            activity.purchaseCompleted = true;
        }
    }
}
