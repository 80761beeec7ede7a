package app.navigation;

import android.view.View;

import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

import app.core.PurchaseManager;

/**
 * The upgrade popup's buttons: mode 0 closes it, 1 buys the premium pack, 2 (done, on the
 * completion layout) closes it.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final UpgradePopupActivity activity;
    public final int mode;

    public PopupClickListener(UpgradePopupActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            activity.pulseButton();
            // The store's purchase screen pauses this one; its receivers stay registered meanwhile.
            if (PurchaseManager.selectedProductDetails != null
                    && PurchaseManager.launchPurchaseFlow(activity, PurchaseManager.selectedProductDetails)) {
                activity.ignoreNextResume = true;
            }
            return;
        }
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
