/*
 * Walks MainActivity through the nudges that may follow a new pair, each case set up by remote
 * config values served before launch. launch starts the app, writes the config, lets pending work
 * run, installs charades and builds the activity, keeping its controller so a test can pause and
 * resume it. next taps the bottom button, plays, and returns the intent the activity started, or
 * null when nothing was started. The upgrade purchase and the review pass through the Play Store
 * screens that Device drives, and the logged events carry a source and a count.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.android.vending.billing.PlayStoreBillingService;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.core.AdManager;
import app.core.AppInfo;
import app.core.GameType;
import app.statements.StatementsSettings;

/**
 * What follows a new pair: at most one of the upgrade popup, a review request, a promotion and
 * an interstitial, in that order.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NudgesTest {
    private ActivityController<MainActivity> controller;

    /**
     * The served JSON is the only config change; everything else keeps the values
     * Device.resetProcess sets, such as a review limit of 120 statements.
     */
    private MainActivity launch(String remoteConfig) throws Exception {
        App app = Device.start();
        Device.serveRemoteConfig(app, remoteConfig);
        Device.settle();
        PackageInfo charades = new PackageInfo();
        charades.packageName = "com.example.charades";
        // Installing charades lets the promotion test expect it to be passed over.
        shadowOf(app.getPackageManager()).installPackage(charades);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Device.play();
        return controller.get();
    }

    private static Intent next(MainActivity main) throws Exception {
        main.bottomMenuView.performClick();
        Device.play();
        return Device.nextStarted(main);
    }

    @Test
    public void aUsedUpFreePoolBringsTheUpgradePopupBeforeAReview() throws Exception {
        MainActivity main = launch("{\"statements_for_review_limit\": 1}");
        // An empty pool with premium off is the used-up free pool, which brings the popup instead
        // of a review.
        StatementsSettings.remainingStatements.clear();

        Intent popup = next(main);
        assertEquals(UpgradePopupActivity.class.getName(), popup.getComponent().getClassName());
        // 100 is defaultCount as set by Device.start, and showing the popup leaves the ad counter
        // at 0.
        assertEquals(100, popup.getIntExtra("statements_count", 0));
        assertEquals(0, AdManager.statementsShown);

        UpgradePopupActivity shown = Robolectric.buildActivity(UpgradePopupActivity.class, popup).setup().get();
        Device.play();
        assertEquals(shown.getString(R.string.upgrade_popup_description, 100), shown.binding.descriptionText.getText().toString());
        // The feature text names the full count of statements in the resources, not the free 100.
        int all = shown.getResources().getStringArray(R.array.statements).length;
        assertEquals(shown.getString(R.string.upgrade_purchase_feature_text_1, all), shown.binding.firstFeatureText.getText().toString());
        assertEquals("$3", shown.binding.upgradeButton.getText().toString());

        // The payment is set up before the click, so the store screen that buyThroughStore drives
        // returns a completed purchase.
        PlayStoreBillingService.pay(PlayStoreBillingService.PREMIUM_PACK);
        shown.binding.upgradeButton.performClick();
        Device.buyThroughStore(shown);
        Device.play();
        assertEquals(View.VISIBLE, shown.upgradeCompleteLayout.getVisibility());
        assertTrue(shown.purchaseCompleted);
        assertTrue(main.hasPremium);
    }

    @Test
    public void thenAReviewThenAPromotionOfAnAppNotHereThenAnAd() throws Exception {
        MainActivity main = launch("{\"statements_for_review_limit\": 1, \"app_promotion_show_limit\": 2, \"ads_enabled\": true,"
                + " \"ads_show_limit\": 3, \"apps_to_promote\": \"would_you_rather,unknown,charades,back_to_back,never_have_i_ever\"}");
        // back_to_back was promoted 59 days ago, inside the cooldown of 60 set by
        // Device.resetProcess. With this app, the unknown name and installed charades also passed
        // over, never_have_i_ever is the expected choice.
        AppInfo.preferences.edit().putLong("PromoBackToBack", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(59)).commit();

        Intent review = next(main);
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        Intent promotion = next(main);
        assertEquals(AppPromotionActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals(GameType.NeverHaveIEver, promotion.getSerializableExtra("promotion_app"));
        assertTrue(AppInfo.preferences.getLong("PromoNeverHaveIEver", -1L) > 0L);
        // Pausing and resuming matches the activity coming back after the promotion screen.
        controller.pause().resume();

        // With ads_show_limit 3, the next two pairs start nothing but leave an interstitial
        // loaded, and the third shows it as a dialog.
        assertNull(next(main));
        assertNull(next(main));
        assertNotNull(AdManager.interstitialAd);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next(main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Device.events().contains("fullscreen_ad_show"));
    }

    @Test
    public void aReviewIsAskedForOnceTheAppWasStartedOftenEnough() throws Exception {
        Device.start();
        Device.settle();
        // Written before launch: 3 launches meets the limit of 3 that Device.resetProcess sets, so
        // the launch itself asks for a review.
        AppInfo.preferences.edit().putInt("TimesLaunched", 3).commit();
        MainActivity main = Device.launchMain();
        Device.reviewThroughStore(main);
        FirebaseAnalytics.LoggedEvent logged = Device.lastEvent();
        assertEquals("show_review_request", logged.name);
        assertEquals("times_launched", logged.params.getString("source"));
        assertEquals(3, logged.params.getInt("count"));
    }

    @Test
    public void theReviewIsLoggedWithItsSourceAndCount() throws Exception {
        MainActivity main = launch("{\"statements_for_review_limit\": 1}");
        // One pair meets the review limit of 1, so the request is logged with source statements
        // and count 1.
        main.bottomMenuView.performClick();
        Device.play();
        Device.reviewThroughStore(main);
        assertTrue(AppInfo.preferences.getLong("LastTimeRequestedReview", -1L) > 0L);
        FirebaseAnalytics.LoggedEvent logged = Device.lastEvent();
        assertEquals("show_review_request", logged.name);
        assertEquals("statements", logged.params.getString("source"));
        assertEquals(1, logged.params.getInt("count"));
    }
}
