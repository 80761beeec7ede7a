/*
 * Handles the lifecycle events of a shown interstitial; AdLoadCallback attaches it. Each event is
 * logged through DebugLogger, and the click, show, dismiss and failure events are also sent to
 * analytics through PurchaseManager.firebaseAnalytics. Those four handlers throw if that field is
 * unassigned. Dismissal and failure to show both drop the stored ad and start loading the next
 * one.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.rc;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads.FullscreenCallback;
import logging.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class FullscreenAdCallback extends FullscreenCallback {
    @Override
    public void onAdClicked() {
        DebugLogger.log(AdManager.instance, StatusMessage.clickAd);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("fullscreen_ad_click", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public void onAdDismissed() {
        AdManager adManager = AdManager.instance;
        DebugLogger.log(adManager, StatusMessage.dismissFullscreen);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("fullscreen_ad_dismiss", null);
            // The analytics event is sent before the count is reset, and the reset is logged
            // before it happens.
            DebugLogger.log(adManager, StatusMessage.resetStatementsShown);
            // After this reset, the "statements" value sent by the next onAdShowed counts from
            // zero again.
            AdManager.statementsShown = 0;
            // The ad must be cleared before loadInterstitialAd, because that method returns early
            // while interstitialAd is non-null.
            AdManager.interstitialAd = null;
            adManager.loadInterstitialAd();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    public void onAdFailedToShow(rc adError) {
        AdManager adManager = AdManager.instance;
        DebugLogger.log(adManager, StatusMessage.failedShowFullscreen);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("fullscreen_ad_failed", null);
            // Unlike dismissal, this path leaves statementsShown unchanged.
            AdManager.interstitialAd = null;
            adManager.loadInterstitialAd();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    public void onAdImpression() {
        // An impression is only logged locally; no analytics event is sent.
        DebugLogger.log(AdManager.instance, StatusMessage.recordImpression);
    }

    @Override
    public void onAdShowed() {
        DebugLogger.log(AdManager.instance, StatusMessage.showFullscreen);
        Bundle bundle = new Bundle();
        // The count is read when the ad shows. For example, 12 counted since the last reset sends
        // statements=12.
        bundle.putInt("statements", AdManager.statementsShown);
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("fullscreen_ad_show", bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
