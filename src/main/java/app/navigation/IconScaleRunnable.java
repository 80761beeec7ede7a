package app.navigation;

import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

/**
 * Brings the upgrade popup's icon back from its grown size to its own size.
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
    }
}
