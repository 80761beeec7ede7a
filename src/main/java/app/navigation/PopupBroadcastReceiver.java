package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

import app.core.AppInfo;

/**
 * The upgrade popup's purchase events: mode 0 the premium pack's details loaded (its price
 * shows), mode 1 a purchase flow ended: with the premium flag set the completion layout comes,
 * else the buy button is back as it was.
 */
public final class PopupBroadcastReceiver extends BroadcastReceiver {
    public final UpgradePopupActivity activity;
    public final int mode;

    public PopupBroadcastReceiver(UpgradePopupActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (mode == 1 && AppInfo.preferences.getBoolean("Player42NoScope", false)) {
            activity.completePurchase();
            return;
        }
        activity.updatePrice();
    }
}
