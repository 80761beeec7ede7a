/*
 * Checks one app start, first without and then with a remote config answer. The first test checks
 * the counted launch, the user properties sent, the ready billing client with the premium pack's
 * details, and the defaults that are applied and broadcast. The second serves remote values and
 * checks which are taken as given and which fall back.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AppInfo;
import app.core.PurchaseManager;
import app.core.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {
    @Test
    public void startCountsTheLaunchReportsTheUserAndLoadsBillingAndConfig() throws Exception {
        App app = Device.start();
        // Listening starts before settle, so the broadcasts sent by the start-up work are caught.
        List<String> broadcasts = Device.listen(app, "config_updated", "purchase_product_loaded");
        Device.settle();

        assertEquals(1, AppInfo.preferences.getInt("TimesLaunched", 0));
        FirebaseAnalytics analytics = PurchaseManager.firebaseAnalytics;
        assertEquals("false", analytics.userProperties.get("has_most_likely"));
        assertEquals("false", analytics.userProperties.get("has_ive_never"));
        assertEquals("false", analytics.userProperties.get("has_back_to_back"));
        assertEquals("false", analytics.userProperties.get("has_premium"));
        assertEquals("default", analytics.userProperties.get("language_setting"));
        assertEquals("en", analytics.userProperties.get("language"));
        assertTrue(PurchaseManager.billingClient.isReady());
        // The premium pack's details are kept with the offer's formatted price once billing
        // answers.
        assertEquals("$3.00", PurchaseManager.selectedProductDetails.getOfferDetails().formattedPrice);
        // Without a remote answer the defaults are applied, and the screens are told.
        assertTrue(broadcasts.contains("purchase_product_loaded"));
        assertTrue(broadcasts.contains("config_updated"));
        assertEquals(100, RemoteConfig.basicStatementsCount);
        assertFalse(RemoteConfig.adsEnabled);
    }

    @Test
    public void remoteValuesAreAppliedWithFallbacksForCountsBelowOne() throws Exception {
        App app = Device.start();
        Device.serveRemoteConfig(app, "{\"basic_statements_count\": 50, \"statements_for_review_limit\": 0,"
                + " \"times_launched_for_review_limit\": -2, \"apps_to_promote\": \"charades\", \"app_promotion_cooldown\": 0,"
                + " \"app_promotion_show_limit\": 5, \"ads_enabled\": true, \"ads_show_limit\": 3, \"ad_banner_enabled\": \"true\"}");
        List<String> broadcasts = Device.listen(app, "config_updated");
        Device.settle();

        // The remote pass sends config_updated exactly once.
        assertEquals(1, broadcasts.size());
        assertEquals(50, RemoteConfig.basicStatementsCount);
        // Counts below one fall back: 0 becomes 120 here, and -2 becomes 3 for the launch limit
        // below.
        assertEquals(120, RemoteConfig.statementsForReviewLimit);
        assertEquals(3, RemoteConfig.timesLaunchedForReviewLimit);
        assertEquals("charades", RemoteConfig.appsToPromote);
        // The promotion cooldown keeps its 0, so the fallback does not cover every count.
        assertEquals(0, RemoteConfig.appPromotionCooldown);
        assertEquals(5, RemoteConfig.appPromotionShowLimit);
        assertTrue(RemoteConfig.adsEnabled);
        assertEquals(3, RemoteConfig.adsShowLimit);
        // ad_banner_enabled is served as a string and still read as true.
        assertTrue(RemoteConfig.adBannerEnabled);
    }
}
