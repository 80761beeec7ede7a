/*
 * Launches MainActivity and sends its local broadcasts by hand. A config update with the remote
 * switches on adds one banner and resizes the default pool to the remote count. Restoring and then
 * invalidating the stored premium flag moves the statements level between 10 and 0, swaps the shop
 * label and the banner, updates has_premium and restarts the screen in a fresh task.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vellaren.wouldyourather.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AppInfo;
import app.core.PurchaseManager;
import app.core.RemoteConfig;
import app.statements.StatementsSettings;

/**
 * How the main screen follows the app's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BroadcastsTest {
    private static void send(MainActivity main, String action) throws Exception {
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(action));
        Device.play();
    }

    @Test
    public void aConfigUpdateBringsTheBannerAndTheRemoteBasicCount() throws Exception {
        Device.start();
        MainActivity main = Device.launchMain();
        // Ads are off by default, so no banner is added at launch.
        assertEquals(0, main.bannerContainer.getChildCount());

        RemoteConfig.adsEnabled = true;
        RemoteConfig.adBannerEnabled = true;
        RemoteConfig.basicStatementsCount = 40;
        send(main, "config_updated");
        assertEquals(1, main.bannerContainer.getChildCount());
        assertTrue(main.isBannerLoaded);
        assertEquals(40, StatementsSettings.defaultCount);
        // The pool is rebuilt at the new size, with 40 entries.
        assertEquals(40, StatementsSettings.defaultStatements.size());
    }

    @Test
    public void aRestoredPurchaseUnlocksThePremiumScreenAndAnInvalidatedOneLocksIt() throws Exception {
        App app = Device.start();
        Device.serveRemoteConfig(app, "{\"ads_enabled\": true, \"ad_banner_enabled\": true}");
        MainActivity main = Device.launchMain();
        assertTrue(main.isBannerLoaded);

        // The flag is written before the broadcast, because the intent carries no value and only
        // the stored flag says premium.
        AppInfo.preferences.edit().putBoolean("Player42NoScope", true).commit();
        send(main, "purchase_restored");
        assertEquals(10, StatementsSettings.level);
        assertEquals(main.getString(R.string.settings), main.shopMenuView.getText().toString());
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertEquals("true", PurchaseManager.firebaseAnalytics.userProperties.get("has_premium"));

        AppInfo.preferences.edit().putBoolean("Player42NoScope", false).commit();
        send(main, "purchase_invalidated");
        assertEquals(0, StatementsSettings.level);
        assertEquals("false", PurchaseManager.firebaseAnalytics.userProperties.get("has_premium"));
        // Invalidation restarts MainActivity in a new task that clears the old one.
        Intent restart = Device.nextStarted(main);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(main.hasPremium);
    }
}
