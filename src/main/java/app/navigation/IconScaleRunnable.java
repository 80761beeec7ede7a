package app.navigation;

import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

/**
 * Ends the upgrade popup's entry: the icon shrinks back from its grown size to its own, and the
 * buy button, waiting off screen, slides in.
 */
public final class IconScaleRunnable implements Runnable {
    public final UpgradePopupActivity activity;
    public final long duration;

    public IconScaleRunnable(UpgradePopupActivity activity, long duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public final void run() {
        activity.binding.imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(duration);
        activity.binding.buttonContainer.animate().translationX(0.0f).setDuration(300L);
    }
}
