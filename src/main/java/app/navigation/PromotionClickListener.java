/*
 * Handles the promotion screen's clicks: mode 0 dismisses it, and any other mode logs an
 * app_promo_click analytics event naming the promoted app and then opens that app's store page.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;

import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;

import app.core.AppInfo;
import app.core.PurchaseManager;

/**
 * The promotion screen's buttons: mode 0 closes it, 1 opens the promoted app's store page.
 */
public final class PromotionClickListener implements View.OnClickListener {
    public final AppPromotionActivity activity;
    public final int mode;

    public PromotionClickListener(AppPromotionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.dismiss();
            return;
        }
        Bundle bundle = new Bundle();
        // The promoted app is asked for twice: its name for the event here, and its package for
        // the store page below.
        bundle.putString("app", AppInfo.getAppName(activity.getPromotedApp()));
        PurchaseManager.firebaseAnalytics.logEvent("app_promo_click", bundle);
        MarketLauncher.openStorePage(activity, AppInfo.getPackageName(activity.getPromotedApp()), false);
    }
}
