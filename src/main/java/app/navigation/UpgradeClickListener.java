package app.navigation;

import android.view.View;

import com.vellaren.wouldyourather.ui.activities.UpgradeActivity;

import app.core.PurchaseManager;

/**
 * The upgrade screen's buttons: mode 0 closes it, 1 buys the premium pack, 2 (done, on the
 * completion layout) closes it.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int mode;

    public UpgradeClickListener(UpgradeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            // The store's purchase screen pauses this one; its receivers stay registered meanwhile.
            if (PurchaseManager.selectedProductDetails != null
                    && PurchaseManager.launchPurchaseFlow(activity, PurchaseManager.selectedProductDetails)) {
                activity.skipNextResume = true;
            }
            return;
        }
        activity.closeAnimated();
    }
}
