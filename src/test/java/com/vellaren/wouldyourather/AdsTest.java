/*
 * Checks when ads may show and what follows an interstitial. The first test turns each of the
 * three conditions off in turn, restoring the previous one first, so each false result has a
 * single cause. The second checks that no interstitial exists before the ads-initialized
 * broadcast, and that dismissing one resets the shown count and replaces the handle.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.core.AdManager;
import app.core.AppInfo;
import app.core.PurchaseManager;
import app.core.RemoteConfig;
import interstitial.InterstitialAdHandle;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdsTest {
    @Test
    public void adsNeedAFreePlayerTheRemoteSwitchAndConsent() throws Exception {
        Device.start();
        RemoteConfig.adsEnabled = true;
        PurchaseManager.consentRequired = true;
        assertTrue(AdManager.isAdsEnabled());

        // commit writes at once, so isAdsEnabled reads the new flag on the next line.
        AppInfo.preferences.edit().putBoolean("Player42NoScope", true).commit();
        assertFalse(AdManager.isAdsEnabled());
        AppInfo.preferences.edit().putBoolean("Player42NoScope", false).commit();
        RemoteConfig.adsEnabled = false;
        assertFalse(AdManager.isAdsEnabled());
        RemoteConfig.adsEnabled = true;
        PurchaseManager.consentRequired = false;
        assertFalse(AdManager.isAdsEnabled());
    }

    @Test
    public void aDismissedInterstitialResetsTheCountAndLoadsTheNext() throws Exception {
        App app = Device.start();
        Device.serveRemoteConfig(app, "{\"ads_enabled\": true}");
        Device.settle();
        // The remote ads switch alone loads no interstitial.
        assertNull(AdManager.interstitialAd);
        PurchaseManager.consentRequired = true;
        PurchaseManager.instance.broadcastAdsInitialized(app);
        Device.settle();
        InterstitialAdHandle first = AdManager.interstitialAd;
        assertNotNull(first);

        // The count set here is the one reported in the show event's statements parameter.
        AdManager.statementsShown = 16;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        first.show(activity);
        FirebaseAnalytics.LoggedEvent shown = Device.lastEvent();
        assertEquals("fullscreen_ad_show", shown.name);
        assertEquals(16, shown.params.getInt("statements"));
        ShadowDialog.getLatestDialog().dismiss();
        Device.settle();
        assertEquals(0, AdManager.statementsShown);
        assertTrue(Device.events().contains("fullscreen_ad_dismiss"));
        assertNotNull(AdManager.interstitialAd);
        // A new handle, not the dismissed one, is ready for the next show.
        assertNotSame(first, AdManager.interstitialAd);
    }
}
