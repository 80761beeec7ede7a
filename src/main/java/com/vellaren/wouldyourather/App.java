/*
 * Runs once per process at startup and sets up shared app state before any screen opens. It stores
 * the context, default locale and private preferences in static fields, counts launches, creates
 * the FirebaseAnalytics instance, starts the billing connection, pushes in-app remote-config
 * defaults, registers two ad broadcast receivers and loads an interstitial ad. It then records
 * user properties for other installed games, the premium flag and the language. Later code such as
 * RulesActivity.onResume reads PurchaseManager.firebaseAnalytics, so that field must be set here
 * first. Any failure is rethrown unchanged.
 */
package com.vellaren.wouldyourather;

import analytics.AnalyticsHolder;

import billing.BillingConnector;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callbacks.TaskCallback;

import kotlin.collections.MapsKt;

import configdata.DefaultsBuilder;
import configdata.DefaultsContainer;

import app.core.AdManager;
import app.core.AppInfo;
import app.core.GameType;
import app.core.PurchaseManager;
import app.core.RemoteConfig;
import app.core.StatusMessage;

import executors.InlineExecutor;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import platform.AppRegistry;

import remote.RemoteConfigService;

import logging.DebugLogger;

import tasks.Operation;

import taskutil.Operations;

import kotlin.Pair;

public final class App extends Application {
    /**
     * Set to this Application in onCreate, so it stays valid for the whole process.
     */
    public static Context appContext;
    /**
     * Captured once from Locale.getDefault at startup; nothing here refreshes it.
     */
    public static Locale locale;

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            App.appContext = this;
            Locale defaultLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
            App.locale = defaultLocale;
            SharedPreferences sharedPreferences = this.getSharedPreferences("com.vellaren.wouldyourather", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            AppInfo.preferences = sharedPreferences;
            // The stored count plus one; with no saved key the default 0 makes the first launch 1.
            int timesLaunched = sharedPreferences.getInt("TimesLaunched", 0) + 1;
            SharedPreferences preferences = AppInfo.preferences;
            if(preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putInt("TimesLaunched", timesLaunched);
            // apply writes to disk in the background, while the new count is visible in memory at
            // once.
            editor.apply();
            // Double-checked locking: the unlocked test skips the lock once an instance exists,
            // and the repeat test under the lock keeps two threads from both creating one.
            if(AnalyticsHolder.instance == null) {
                synchronized(AnalyticsHolder.lock) {
                    if(AnalyticsHolder.instance == null) {
                        AppRegistry registry = AppRegistry.getDefault();
                        registry.ensureNotDeleted();
                        AnalyticsHolder.instance = FirebaseAnalytics.getInstance(registry.context);
                    }
                }
            }
            FirebaseAnalytics analytics = AnalyticsHolder.instance;
            Intrinsics.checkNotNull(analytics);
            // Shared through PurchaseManager so later screens, such as RulesActivity.onResume, can
            // log events without looking it up again.
            PurchaseManager.firebaseAnalytics = analytics;
            PurchaseManager purchaseManager = PurchaseManager.instance;
            DebugLogger.log(purchaseManager, StatusMessage.initialize);
            PurchaseManager.billingClient = new BillingConnector(this);
            purchaseManager.startConnection();
            RemoteConfig remoteConfig = RemoteConfig.instance;
            RemoteConfigService remoteConfigService = E_2.g();
            // Each remote-config key is paired with the matching RemoteConfig field, whose current
            // value becomes the default.
            Map map = MapsKt.mapOf(new Pair[]{new Pair("basic_statements_count", RemoteConfig.basicStatementsCount), new Pair("statements_for_review_limit", RemoteConfig.statementsForReviewLimit), new Pair("times_launched_for_review_limit", RemoteConfig.timesLaunchedForReviewLimit), new Pair("apps_to_promote", RemoteConfig.appsToPromote), new Pair("app_promotion_cooldown", RemoteConfig.appPromotionCooldown), new Pair("app_promotion_show_limit", RemoteConfig.appPromotionShowLimit), new Pair("ads_enabled", RemoteConfig.adsEnabled), new Pair("ads_show_limit", RemoteConfig.adsShowLimit), new Pair("ad_banner_enabled", RemoteConfig.adBannerEnabled)});
            // Every default is stored as a String: byte arrays are decoded with the platform
            // charset and anything else goes through toString, so a null value would throw here.
            HashMap defaults = new HashMap();
            for(Object entry: map.entrySet()) {
                Object value = ((Map.Entry)entry).getValue();
                if(value instanceof byte[]) {
                    String key = (String)((Map.Entry)entry).getKey();
                    defaults.put(key, new String(((byte[])value)));
                }
                else {
                    String key = (String)((Map.Entry)entry).getKey();
                    Object currentValue = ((Map.Entry)entry).getValue();
                    defaults.put(key, currentValue.toString());
                }
            }
            Operation defaultsTask;
            setDefaults: {
                DefaultsContainer container;
                try {
                    if(false) {
                        throw (JSONException) null;
                    }
                    DefaultsBuilder builder = DefaultsContainer.newBuilder();
                    builder.configs = new JSONObject(defaults);
                    container = builder.build();
                }
                catch(JSONException jsonException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
                    defaultsTask = Operations.completed(null);
                    break setDefaults;
                }
                // On success the container is saved to the defaults store and the follow-up
                // TaskCallback(7) is run on InlineExecutor.INSTANCE.
                defaultsTask = remoteConfigService.defaultsStore.put(container).continueOnSuccess(InlineExecutor.INSTANCE, new TaskCallback(7));
            }
            // The labeled block leaves exactly one task in defaultsTask on both paths, so this
            // listener is attached either way.
            defaultsTask.addCompletionListener(new TaskCallback(25));
            AdManager adManager = AdManager.instance;
            // Both receivers listen through LocalBroadcastManager, so they only see broadcasts
            // sent inside this app, for the actions config_updated and mobile_ads_initialized.
            LocalBroadcastManager.getInstance(E_2.f()).registerReceiver(AdManager.appUpdateReceiver, new IntentFilter("config_updated"));
            LocalBroadcastManager.getInstance(E_2.f()).registerReceiver(AdManager.appRestartReceiver, new IntentFilter("mobile_ads_initialized"));
            adManager.loadInterstitialAd();
            // Each installed-game check becomes a user property holding the string true or false;
            // every read of firebaseAnalytics is checked for being unset first.
            boolean hasMostLikely = AppInfo.isAppInstalled(GameType.MostLikely, E_2.f());
            FirebaseAnalytics userAnalytics = PurchaseManager.firebaseAnalytics;
            if(userAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            userAnalytics.setUserProperty("has_most_likely", hasMostLikely ? "true" : "false");
            boolean hasNeverHaveIEver = AppInfo.isAppInstalled(GameType.NeverHaveIEver, E_2.f());
            userAnalytics = PurchaseManager.firebaseAnalytics;
            if(userAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            userAnalytics.setUserProperty("has_ive_never", hasNeverHaveIEver ? "true" : "false");
            boolean hasBackToBack = AppInfo.isAppInstalled(GameType.BackToBack, E_2.f());
            userAnalytics = PurchaseManager.firebaseAnalytics;
            if(userAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            userAnalytics.setUserProperty("has_back_to_back", hasBackToBack ? "true" : "false");
            SharedPreferences premiumPreferences = AppInfo.preferences;
            if(premiumPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // The premium flag comes from the preference key Player42NoScope and counts as false
            // when absent.
            boolean z = premiumPreferences.getBoolean("Player42NoScope", false);
            userAnalytics = PurchaseManager.firebaseAnalytics;
            if(userAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            userAnalytics.setUserProperty("has_premium", z ? "true" : "false");
            PurchaseManager.reportLanguageSetting();
        }
        catch(Throwable thrown) {
            // Rethrows the original throwable, checked or not, since onCreate cannot declare
            // checked exceptions; the leading throw only ends the block, as sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens and the object is
        // thrown as-is.
        throw (T) thrown;
    }
}
