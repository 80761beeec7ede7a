package com.vellaren.wouldyourather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.PlayStoreBillingService;
import com.android.vending.billing.PlayStorePurchaseActivity;
import com.android.vending.review.PlayStoreReviewActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import analytics.AnalyticsHolder;
import app.core.AdManager;
import app.core.PurchaseManager;
import app.core.RemoteConfig;
import app.statements.StatementsSettings;
import consent.ConsentComponent;
import consent.ConsentInfo;

/**
 * The device the app runs on under Robolectric: the host's part only. Test classes that start the
 * app use @LazyApplication(LazyLoad.ON), so that the Play Store is in place before App.onCreate.
 */
public final class Device {
    private static PlayStoreBillingService playStore;

    /** Starts the app from App.onCreate on a device that has the Play Store. */
    public static App start() {
        resetProcess();
        installPlayStore();
        App app = (App) RuntimeEnvironment.getApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, playStore, "attachBaseContext", ClassParameter.from(Context.class, app));
        StatementsSettings.defaultCount = 100;
        StatementsSettings.statementCounter = 0;
        StatementsSettings.currentStatement = null;
        StatementsSettings.INSTANCE.setPremiumEnabled(false);
        return app;
    }

    /**
     * Installs the Play Store's billing service as a device has it: known to the package manager,
     * and the service a bind reaches.
     */
    public static void installPlayStore() {
        ComponentName store = new ComponentName("com.android.vending", PlayStoreBillingService.class.getName());
        // The package manager's records are shared by every context, the app's to come included.
        ShadowPackageManager packages = new ShadowApplicationPackageManager();
        packages.addServiceIfNotPresent(store);
        packages.addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        playStore = new PlayStoreBillingService();
        IBinder binder = playStore.onBind(new Intent());
        ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "setComponentNameAndServiceForBindService",
                ClassParameter.from(ComponentName.class, store), ClassParameter.from(IBinder.class, binder));
    }

    /** A new process: the app's static state as it is before the first start. */
    public static void resetProcess() {
        AnalyticsHolder.instance = null;
        PurchaseManager.mobileAdsInitialized = false;
        PurchaseManager.canRequestAds = false;
        PurchaseManager.consentRequired = false;
        PurchaseManager.reconnectAttempts = 0;
        PurchaseManager.reconnectScheduled = false;
        PurchaseManager.selectedProductDetails = null;
        AdManager.statementsShown = 0;
        AdManager.interstitialAd = null;
        AdManager.loading = false;
        RemoteConfig.timesLaunchedForReviewLimit = 3;
        RemoteConfig.statementsForReviewLimit = 120;
        RemoteConfig.basicStatementsCount = 100;
        RemoteConfig.appsToPromote = "most_likely,never_have_i_ever,back_to_back,would_you_rather";
        RemoteConfig.appPromotionCooldown = 60;
        RemoteConfig.appPromotionShowLimit = 70;
        RemoteConfig.adsShowLimit = 15;
        RemoteConfig.adsEnabled = false;
        RemoteConfig.adBannerEnabled = false;
        PlayStoreBillingService.reset();
        ConsentInfo.requireConsentForTests(false);
    }

    /** Puts the values the remote config server sends; the app's next fetch reads them. */
    public static void serveRemoteConfig(Context context, String json) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "remote_config.json"))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Starts the launcher screen as the system does, and lets its opening animations play. */
    public static MainActivity launchMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        play();
        return main;
    }

    /** Lets two seconds pass on the main thread, enough for animations and posted steps to end. */
    public static void play() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** Lets the app's background work (billing, consent) and the main thread's due tasks run until all are quiet. */
    public static void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            ExecutorService executor = PurchaseManager.billingClient == null ? null : PurchaseManager.billingClient.executor;
            if (executor != null && !executor.isShutdown()) {
                executor.submit(() -> null).get();
            }
            ConsentComponent consent = ReflectionHelpers.getStaticField(ConsentComponent.class, "current");
            if (consent != null && !consent.executor.isShutdown()) {
                consent.executor.submit(() -> null).get();
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Goes through the purchase screens a buy started from the given activity opens: Play
     * Billing's proxy activity, then the Play Store's purchase screen, whose answer goes back.
     */
    public static void buyThroughStore(Activity from) throws Exception {
        throughProxy(ProxyBillingActivity.class, nextStarted(from), "BUY_INTENT", PlayStorePurchaseActivity.class);
    }

    /**
     * Goes through the review dialog a review request from the given activity opens: Play Core's
     * wrapper activity, then the Play Store's review dialog, whose answer goes back.
     */
    public static void reviewThroughStore(Activity from) throws Exception {
        throughProxy(PlayCoreDialogWrapperActivity.class, nextStarted(from), "confirmation_intent", PlayStoreReviewActivity.class);
    }

    // A proxy activity opens another app's screen, named by its pending intent, for a result.
    private static void throughProxy(Class<? extends Activity> proxyClass, Intent proxyIntent, String extra, Class<? extends Activity> screenClass) throws Exception {
        Activity proxy = Robolectric.buildActivity(proxyClass, proxyIntent).setup().get();
        PendingIntent pending = proxyIntent.getParcelableExtra(extra, PendingIntent.class);
        Activity screen = Robolectric.buildActivity(screenClass, shadowOf(pending).getSavedIntent()).setup().get();
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The intent of the activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Names of the analytics events logged so far, in order. */
    public static List<String> events() {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : PurchaseManager.firebaseAnalytics.events) {
            names.add(event.name);
        }
        return names;
    }

    /** The analytics event logged last. */
    public static FirebaseAnalytics.LoggedEvent lastEvent() {
        List<FirebaseAnalytics.LoggedEvent> events = PurchaseManager.firebaseAnalytics.events;
        return events.get(events.size() - 1);
    }

    /** Collects the actions of the app's local broadcasts of the given kinds from now on. */
    public static List<String> listen(Context context, String... actions) {
        List<String> heard = new ArrayList<>();
        for (String action : actions) {
            LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    heard.add(intent.getAction());
                }
            }, new IntentFilter(action));
        }
        return heard;
    }
}
