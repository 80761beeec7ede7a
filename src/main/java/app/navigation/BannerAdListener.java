/*
 * Reacts to banner ad lifecycle events for MainActivity. Each callback writes a debug log line
 * through an AnalyticsEvent or an error message, and most also send a Firebase event. The load
 * outcomes update the activity's banner flags. The Firebase instance is read from the static
 * PurchaseManager.firebaseAnalytics, so it must be assigned before any banner event other than a
 * successful load arrives.
 */
package app.navigation;

import android.os.Bundle;

import ads.AdEventListener;
import ads.AdLoadError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;

import app.core.AdLoadErrorMessage;
import app.core.PurchaseManager;
import logging.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdEventListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        DebugLogger.log(MainActivity.Companion, AnalyticsEvent.BannerClosed);
        // If the static analytics field was never assigned, Kotlin's uninitialized-property check
        // throws UninitializedPropertyAccessException instead of skipping the event; each Firebase
        // call in this class follows the same pattern.
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("game_banner_dismiss_fullscreen", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        DebugLogger.log(MainActivity.Companion, new AdLoadErrorMessage(adError, 1));
        Bundle parameters = new Bundle();
        // The error code is the only event parameter; for example, an error with code 3 is sent as
        // code=3.
        parameters.putInt("code", adError.code);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("game_banner_failed", parameters);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // Cleared only after logging, so if analytics is unset the exception leaves
        // isLoadingBanner true. isBannerLoaded is not touched on failure.
        this.activity.isLoadingBanner = false;
    }

    @Override
    public final void onAdLoaded() {
        DebugLogger.log(MainActivity.Companion, AnalyticsEvent.BannerLoaded);
        MainActivity mainActivity = this.activity;
        // Both flags change together: loading has finished and a banner is available. No Firebase
        // event is sent for a load.
        mainActivity.isLoadingBanner = false;
        mainActivity.isBannerLoaded = true;
    }

    @Override
    public final void onAdOpened() {
        DebugLogger.log(MainActivity.Companion, AnalyticsEvent.BannerOpened);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("game_banner_show_fullscreen", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public final void onAdClicked() {
        DebugLogger.log(MainActivity.Companion, AnalyticsEvent.BannerClick);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("game_banner_click", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
