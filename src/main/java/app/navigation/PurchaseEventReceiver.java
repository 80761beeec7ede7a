package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellaren.wouldyourather.ui.activities.UpgradeActivity;

import app.core.AppInfo;

/**
 * The upgrade screen's purchase events: mode 0 the premium pack's details loaded (its price
 * shows), mode 1 a purchase flow ended: with the premium flag set the completion layout comes,
 * else the buy button is back as it was.
 */
public final class PurchaseEventReceiver extends BroadcastReceiver {
    public final UpgradeActivity activity;
    public final int mode;

    public PurchaseEventReceiver(UpgradeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (mode == 1 && AppInfo.preferences.getBoolean("Player42NoScope", false)) {
            activity.startPurchase();
            return;
        }
        activity.refreshPriceUi();
    }
}
