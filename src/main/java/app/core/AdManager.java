/*
 * Holds the interstitial ad state in static fields that AdLoadCallback and FullscreenAdCallback
 * share, plus the two receivers that trigger loads. loadInterstitialAd starts at most one load at
 * a time: it sets loading before the request, AdLoadCallback stores the ad and clears loading, and
 * FullscreenAdCallback clears the ad after it is dismissed or fails to show and then loads again.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.play_billing.E_2;

import ads.AdRequestSpec;
import builders.RequestBuilder;
import interstitial.InterstitialAdHandle;
import logging.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public static final AdManager instance;

    public static final AdEventReceiver appUpdateReceiver;
    public static final AdEventReceiver appRestartReceiver;

    /**
     * FullscreenAdCallback resets this to 0 when an ad is dismissed and sends it with the show
     * event.
     */
    public static int statementsShown = 0;
    public static InterstitialAdHandle interstitialAd = null;

    public static boolean loading = false;

    static {
        instance = new AdManager();

        appUpdateReceiver = new AdEventReceiver(0);
        appRestartReceiver = new AdEventReceiver(1);
    }

    public static boolean isAdsEnabled() {
        SharedPreferences preferences = AppInfo.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Ads need all of these: the "Player42NoScope" preference unset or false, the remote
        // ads_enabled flag, and PurchaseManager.consentRequired. Throws if preferences has not
        // been assigned yet.
        return !preferences.getBoolean("Player42NoScope", false) && RemoteConfig.adsEnabled && PurchaseManager.consentRequired;
    }

    public final void loadInterstitialAd() {
        // Returns without a request when ads are off, an ad is already held or a load is in
        // flight. isAdsEnabled throws first if AppInfo.preferences is unassigned.
        if (!isAdsEnabled() || interstitialAd != null || loading) {
            return;
        }
        DebugLogger.log(this, StatusMessage.preloadFullscreen);
        // Set before the request, so a second call that arrives before AdLoadCallback runs returns
        // early.
        loading = true;

        Context context = E_2.f();
        RequestBuilder listener = new RequestBuilder(13);
        InterstitialAdHandle.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequestSpec(listener), new AdLoadCallback());
    }
}
