/*
 * Holds remote configuration values in static fields. The static block sets built-in defaults and
 * fetchRemoteConfig overwrites them. That method reads each key from the remote config service,
 * keeps the default for three counts when the fetched value is not positive, and then sends a
 * local config_updated broadcast.
 */
package app.core;

import android.content.Intent;

import com.google.android.gms.internal.play_billing.E_2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import configcache.ConfigCache;
import configcache.ParameterHandler;
import logging.DebugLogger;
import remote.RemoteConfigService;

public final class RemoteConfig {
    public static final RemoteConfig instance;

    public static int timesLaunchedForReviewLimit;
    public static int statementsForReviewLimit;
    public static int basicStatementsCount;
    public static String appsToPromote;
    public static int appPromotionCooldown;
    public static int appPromotionShowLimit;
    public static int adsShowLimit;
    /**
     * This stays false until the first fetch, so AdManager.isAdsEnabled is false until then.
     */
    public static boolean adsEnabled = false;
    public static boolean adBannerEnabled = false;


    static {
        instance = new RemoteConfig();

        timesLaunchedForReviewLimit = 3;
        statementsForReviewLimit = 120;
        basicStatementsCount = 100;
        appsToPromote = "most_likely,never_have_i_ever,back_to_back,would_you_rather";
        appPromotionCooldown = 60;
        appPromotionShowLimit = 70;
        adsShowLimit = 15;

        // Runs once, when the class is first initialized.
        DebugLogger.log(instance, StatusMessage.initializeAgain);
    }

    public static void fetchRemoteConfig() {
        RemoteConfigService firebaseConfig = E_2.g();
        // The cast truncates getNumber's result to int, e.g. 3.9 becomes 3.
        int tempTimesLaunchedForReviewLimit = (int)firebaseConfig.getNumber("times_launched_for_review_limit");
        int tempStatementsForReviewLimit = (int)firebaseConfig.getNumber("statements_for_review_limit");
        int tempBasicStatementsCount = (int)firebaseConfig.getNumber("basic_statements_count");

        ParameterHandler firebaseConfig2 = firebaseConfig.parameterHandler;

        // apps_to_promote is read straight from the handler's caches: the primary cache first,
        // then the fallback cache, then empty text.
        ConfigCache defaults = firebaseConfig2.primaryCache;
        String tempAppsToPromote = ParameterHandler.getString(defaults, "apps_to_promote"); // can be string or null
        if (tempAppsToPromote != null) {
            // Listeners are notified only when the value came from the primary cache.
            firebaseConfig2.callListeners("apps_to_promote", defaults.getContainer());
        }
        else {
            ConfigCache active = firebaseConfig2.fallbackCache;
            tempAppsToPromote = ParameterHandler.getString(active, "apps_to_promote");
            if (tempAppsToPromote == null) {
                ParameterHandler.logMissing("apps_to_promote", "String");
                // The key is logged as missing and replaced by empty text, so appsToPromote is
                // never null after a fetch.
                tempAppsToPromote = "";
            }
        }

        int tempAppPromotionShowCooldown = (int)firebaseConfig.getNumber("app_promotion_cooldown");
        int tempAppPromotionLimit = (int)firebaseConfig.getNumber("app_promotion_show_limit");
        boolean tempAdsEnabled = firebaseConfig.getFlag("ads_enabled");
        int tempAdsShowLimit = (int)firebaseConfig.getNumber("ads_show_limit");
        boolean tempAdBannerEnabled = firebaseConfig.getFlag("ad_banner_enabled");

        // Only these three counts fall back to defaults when the fetched value is 0 or negative,
        // e.g. 0 gives 3. The promotion and ads limits are stored exactly as fetched.
        timesLaunchedForReviewLimit = tempTimesLaunchedForReviewLimit > 0 ? tempTimesLaunchedForReviewLimit : 3;
        statementsForReviewLimit = tempStatementsForReviewLimit > 0 ? tempStatementsForReviewLimit : 120;
        basicStatementsCount = tempBasicStatementsCount > 0 ? tempBasicStatementsCount : 100;
        // All fields are assigned after every read has finished, so a read that throws leaves the
        // previous values in place.
        appsToPromote = tempAppsToPromote;
        appPromotionCooldown = tempAppPromotionShowCooldown;
        appPromotionShowLimit = tempAppPromotionLimit;
        adsEnabled = tempAdsEnabled;
        adsShowLimit = tempAdsShowLimit;
        adBannerEnabled = tempAdBannerEnabled;

        // Sent after every field is assigned, so receivers of config_updated read the new values.
        Intent intent = new Intent("config_updated");

        LocalBroadcastManager.getInstance(E_2.f()).sendBroadcast(intent);
    }
}
