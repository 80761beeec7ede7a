package app.navigation;

import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

/**
 * Runs after the upgrade popup's animations: mode 1 slides the completion layout in, mode 2
 * marks the purchase complete, mode 3 ends the buy button's pulse.
 */
public final class PopupDelayedAction implements Runnable {
    public final UpgradePopupActivity activity;
    public final int mode;

    public PopupDelayedAction(UpgradePopupActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                activity.upgradeCompleteLayout.animate().translationX(0.0f).setDuration(300L);
                return;
            case 2:
                activity.purchaseCompleted = true;
                return;
            default:
                activity.binding.popupLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(75L);
                activity.pulseInProgress = false;
        }
    }
}
