/*
 * Drives the main game screen and the popups that follow play. onCreate binds the views, registers
 * five local broadcast receivers, starts the consent-information request and schedules the first
 * pair. onResume then posts the pending-action check, which re-posts itself every 250 ms until
 * isConsentHandled is set and only then runs the steps that waited for consent. Each new pair goes
 * through showNextQuestion, which bumps both this screen's count and the app-wide AdManager count.
 * The helper objects are built with this activity and a mode number, and the public flags are the
 * state they share with it.
 */
package com.vellaren.wouldyourather.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.measurement.N1;
import com.vellaren.wouldyourather.R;
import com.vellaren.wouldyourather.ui.views.MoreAppsCell;
import com.vellaren.wouldyourather.ui.views.MoreAppsView;

import java.util.ArrayList;
import java.util.List;

import ads.AdRequestSpec;
import ads.BannerView;
import app.core.AdEventReceiver;
import app.core.AdManager;
import app.core.AppInfo;
import app.core.GameType;
import app.core.PurchaseManager;
import app.core.RemoteConfig;
import app.core.StatusMessage;
import app.navigation.AnalyticsEvent;
import app.navigation.BannerAdListener;
import app.navigation.BaseActivity;
import app.navigation.EmptyClickListener;
import app.navigation.MainActionReceiver;
import app.navigation.MainActionRunnable;
import app.navigation.MarketLauncher;
import app.navigation.MenuClickListener;
import app.navigation.ReviewConsentCallbacks;
import app.navigation.SoundLoadListener;
import app.navigation.StatementSwapRunnable;
import app.statements.StatementsSettings;
import app.statements.StatementsTracker;
import builders.RequestBuilder;
import cache.BoundedCache;
import consent.ConsentComponent;
import consent.ConsentInfo;
import consent.LazyProvider;
import logging.DebugLogger;

/**
 * The game screen: a pair of statements, the next-question button, the rules and shop buttons,
 * the more-apps panel and the ad banner. After each new pair StartupTask decides whether an
 * upgrade offer, a review request, a promotion or an ad follows.
 */
public final class MainActivity extends BaseActivity implements StatementsTracker, View.OnClickListener {
    /**
     * One BoundedCache(0) serves as this screen's log tag; DebugLogger names a tag by its simple
     * class name, so these lines appear under BoundedCache.
     */
    public static final BoundedCache Companion = new BoundedCache(0);
    /**
     * The same instance as Companion, not a second cache.
     */
    public static final BoundedCache sharedCache = Companion;

    public TextView topStatementText;
    public TextView bottomStatementText;
    public TextView bottomMenuText;
    public View bottomMenuView;
    public View rulesMenuView;
    public TextView shopMenuView;
    public View content;
    public View moreAppsPanView;
    public View moreAppsContent;
    public View moreAppsBackground;
    public MoreAppsView moreAppsView;
    public FrameLayout bannerContainer;
    public ConsentInfo consentInformation;
    public N1 reviewManager;

    public boolean isShowingPromotion;
    public boolean isOverlayVisible;
    public boolean isAnimating;
    /**
     * Set by startActivityAnimated when another screen opens, and cleared again in onResume.
     */
    public boolean isQuestionLocked;
    public boolean isOpeningScreen;
    public boolean isTransitionRunning;
    public boolean shouldShowUpgrade;
    public boolean hasRequestedReview;
    /**
     * Starts true, unlike the other flags.
     */
    public boolean shouldCheckPromotion = true;
    public boolean canShowReviewFlow;
    public boolean hasPremium;
    public boolean isSoundLoaded;
    public boolean isLoadingBanner;
    public boolean isBannerLoaded;
    /**
     * Stays false until consent is settled; handlePendingAction and canShowPopups both wait on it.
     */
    public boolean isConsentHandled;
    /**
     * Starts true; handlePendingAction runs mode 2 while it holds and mode 0 once it is false.
     */
    public boolean mShouldWaitForConsent = true;
    // New pairs asked for on this screen, and the size of the pool the player used up.
    public int statementsShownCount;
    /**
     * Starts at the settings' default pool size and is replaced by the count that track receives.
     */
    public int statementsCount = StatementsSettings.defaultCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every receiver that register adds is kept here, so onDestroy can unregister them all.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Only the latest timeout is kept, so the next pair can cancel it before posting its own.
     */
    private MainActionRunnable screenTimeout;
    private SoundPool soundPool;
    private int soundId;

    /**
     * True once the app has been started as often as the review limit asks.
     */
    public static boolean shouldRequestReviewByLaunches() {
        // A missing TimesLaunched reads as 0. With the limit at 3, for example, launches one and
        // two give false, and the third and later give true.
        return AppInfo.preferences.getInt("TimesLaunched", 0) >= RemoteConfig.timesLaunchedForReviewLimit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.log(Companion, AnalyticsEvent.Create);
        setContentView(R.layout.activity_main);
        topStatementText = findViewById(R.id.top_statement_text);
        bottomStatementText = findViewById(R.id.bottom_statement_text);
        bottomMenuText = findViewById(R.id.bottom_menu_text);
        bottomMenuView = findViewById(R.id.bottom_menu_view);
        rulesMenuView = findViewById(R.id.rules_menu_view);
        shopMenuView = findViewById(R.id.shop_menu_view);
        content = findViewById(R.id.content);
        moreAppsPanView = findViewById(R.id.more_apps_pan_view);
        moreAppsContent = findViewById(R.id.more_apps_content);
        moreAppsBackground = findViewById(R.id.more_apps_background);
        moreAppsView = findViewById(R.id.more_apps_view);
        bannerContainer = findViewById(R.id.ad_banner_container);

        content.setOnClickListener(new MenuClickListener(this, 0));
        bottomMenuView.setOnClickListener(new MenuClickListener(this, 1));
        rulesMenuView.setOnClickListener(new MenuClickListener(this, 2));
        shopMenuView.setOnClickListener(new MenuClickListener(this, 3));
        moreAppsPanView.setOnClickListener(this);
        moreAppsBackground.setOnClickListener(this);
        moreAppsContent.setOnClickListener(new EmptyClickListener());
        moreAppsView.setButtonPressedListener(new MarketLauncher(this));

        // This screen becomes the tracker whose track is called; onDestroy clears it only if it
        // still points here.
        StatementsSettings.adTracker = this;
        // The pairs in this screen's language, the one chosen in the settings.
        StatementsSettings.INSTANCE.read(getResources());
        // At most one stream plays at a time.
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // Loading is asynchronous; play is skipped until isSoundLoaded is set, so taps before that
        // are silent.
        soundId = soundPool.load(this, R.raw.next_question, 1);
        reviewManager = new N1(this);

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        // Two receivers share config_updated, and each purchase action gets its own runnable mode.
        register(broadcasts, new MainActionReceiver(new MainActionRunnable(this, 8)), "config_updated");
        register(broadcasts, new AdEventReceiver(2), "config_updated");
        register(broadcasts, new MainActionReceiver(new MainActionRunnable(this, 9)), "purchase_invalidated");
        register(broadcasts, new MainActionReceiver(new MainActionRunnable(this, 10)), "purchase_restored");
        register(broadcasts, new MainActionReceiver(new MainActionRunnable(this, 11)), "purchase_ended");

        consentInformation = (ConsentInfo) ((LazyProvider) ConsentComponent.from(this).consentInformationProvider).get();
        ReviewConsentCallbacks consentCallbacks = new ReviewConsentCallbacks(this, 1);
        // One callbacks object is passed as both the success and the failure listener, so either
        // answer ends in the same code.
        consentInformation.requestConsentInfoUpdate(this, new BoundedCache(1), consentCallbacks, consentCallbacks);

        // Runs before the first pair: it reads the stored Player42NoScope flag, sets the shop
        // label and tries a banner, which loadBanner skips while ads are not yet allowed.
        updatePremiumState();
        // The first pair and the next-question label spring in once the screen is laid out.
        isTransitionRunning = true;
        isAnimating = true;
        content.post(new StatementSwapRunnable(this, getScreenWidth(), 0));
        // Mode 1 is the same swap that showNextStatement runs later for each new pair.
        content.post(new StatementSwapRunnable(this, getScreenWidth(), 1));
    }

    private void register(LocalBroadcastManager broadcasts, BroadcastReceiver receiver, String action) {
        broadcasts.registerReceiver(receiver, new IntentFilter(action));
        receivers.add(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The review and popup state is reset each time the screen comes back; onPause turns
        // canShowReviewFlow off again.
        canShowReviewFlow = true;
        isOpeningScreen = false;
        isQuestionLocked = false;
        isShowingPromotion = false;
        // Undoes the 14 that openMoreApps requests while the panel is open.
        setRequestedOrientation(-1);
        // Posted rather than run, so it runs after onResume returns; it is the same mode that
        // handlePendingAction re-posts while it waits.
        handler.post(new MainActionRunnable(this, 6));
    }

    @Override
    protected void onPause() {
        super.onPause();
        canShowReviewFlow = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOverlayVisible = false;
        // Runs at once rather than posted, while the activity is still stopping.
        new MainActionRunnable(this, 5).run();
    }

    @Override
    protected void onDestroy() {
        // Each stored receiver is unregistered, and removing all handler callbacks also drops the
        // screen timeout and any pending consent retry.
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        handler.removeCallbacksAndMessages(null);
        soundPool.release();
        // A newer MainActivity may already have set itself as tracker, so only this instance's own
        // reference is cleared.
        if (StatementsSettings.adTracker == this) {
            StatementsSettings.adTracker = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the more-apps panel and leaves the screen only when the panel is not
        // open.
        if (isOverlayVisible) {
            closeMoreApps();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the pan view and the background use this listener, so any other view here is the
        // background tap that closes the panel.
        if (view == moreAppsPanView) {
            openMoreApps();
        } else {
            closeMoreApps();
        }
    }

    /**
     * The free pool is used up: the upgrade popup comes after the next pair, with the pool's size.
     */
    @Override
    public void track(Object trigger) {
        // The trigger is read as the Integer size of the used-up pool.
        statementsCount = (Integer) trigger;
        // A premium player is never flagged for the upgrade offer.
        shouldShowUpgrade = !hasPremium;
        DebugLogger.log(Companion, AnalyticsEvent.UpgradeShown);
    }

    public final float getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public final void showNextStatement(float width) {
        new StatementSwapRunnable(this, width, 1).run();
    }

    /**
     * A new pair: counted for the nudges that follow play, with a sound, and the screen kept on
     * for a while.
     */
    public final void showNextQuestion() {
        // The screen count drives this screen's nudges; the AdManager count is app-wide and is
        // reset to 0 when an interstitial is dismissed.
        statementsShownCount++;
        AdManager.statementsShown++;
        DebugLogger.log(AdManager.instance, StatusMessage.incrementStatementsShown);
        isAnimating = true;
        if (isSoundLoaded) {
            soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // Each pair adds window flag 128 and restarts the 300000 ms (five minute) timer, so the
        // timer always counts from the latest pair.
        getWindow().addFlags(128);
        // An earlier timer that is still pending is removed first; without this, each pair would
        // leave its own timer running.
        if (screenTimeout != null) {
            handler.removeCallbacks(screenTimeout);
        }
        screenTimeout = new MainActionRunnable(this, 1);
        handler.postDelayed(screenTimeout, 300000L);
        showNextStatement(getScreenWidth());
    }

    public final void onQuestionTapped() {
        // Logs show_next_question with source question after the swap has started.
        showNextQuestion();
        Bundle parameters = new Bundle();
        parameters.putString("source", "question");
        PurchaseManager.firebaseAnalytics.logEvent("show_next_question", parameters);
    }

    public final boolean canShowPopups() {
        // For example, with consent handled but the more-apps panel open, this is false until
        // closeMoreApps clears the flag.
        return isConsentHandled && !isOverlayVisible && !isShowingPromotion && !isOpeningScreen;
    }

    public final void requestReview() {
        // Set before the request, so handlePendingAction does not ask again from this screen
        // instance.
        hasRequestedReview = true;
        reviewManager.requestReviewFlow().addCompletionListener(new ReviewConsentCallbacks(this, 0));
    }

    public final void startActivityAnimated(int enterAnimation, int exitAnimation, Intent intent) {
        // Cleared in onResume when this screen returns.
        isQuestionLocked = true;
        startActivity(intent);
        overridePendingTransition(enterAnimation, exitAnimation);
    }

    /**
     * Runs what waited for the consent answer: the more-apps tab shows, the banner loads if ads
     * are allowed, and a review is asked for once when the app has been started often enough.
     * Checks again until consent is done.
     */
    public final void handlePendingAction() {
        // Re-posts mode 6 every 250 ms; nothing below runs before isConsentHandled is true.
        if (!isConsentHandled) {
            handler.postDelayed(new MainActionRunnable(this, 6), 250L);
            return;
        }
        new MainActionRunnable(this, mShouldWaitForConsent ? 2 : 0).run();
        if (!hasPremium) {
            loadBanner();
        }
        // Three checks: not yet asked from this instance, enough launches, and no stored
        // LastTimeRequestedReview above 0. The default of -1 counts as never asked.
        if (!hasRequestedReview && shouldRequestReviewByLaunches() && AppInfo.preferences.getLong("LastTimeRequestedReview", -1L) <= 0L) {
            requestReview();
        }
    }

    public final void updatePremiumState() {
        // The stored Player42NoScope flag is the only source of premium here; a missing key reads
        // as false.
        hasPremium = AppInfo.preferences.getBoolean("Player42NoScope", false);
        // The statements level changes only when it disagrees with the flag. A level of 0 with the
        // flag true, for example, calls setPremiumEnabled(true), and a level of 10 or more with
        // the flag false calls it with false.
        if ((StatementsSettings.level >= 10) != hasPremium) {
            StatementsSettings.INSTANCE.setPremiumEnabled(hasPremium);
        }
        if (hasPremium) {
            enablePremiumFeatures();
            return;
        }
        // Free players see the upgrade label and get a banner attempt.
        shopMenuView.setText(R.string.upgrade);
        loadBanner();
    }

    public final void enablePremiumFeatures() {
        shopMenuView.setText(R.string.settings);
        // The banner is removed and isBannerLoaded is reset, so loadBanner can add a fresh one if
        // premium is later lost.
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
        isBannerLoaded = false;
    }

    private void loadBanner() {
        // Returns early while a load is in flight, when a banner is already shown, when the remote
        // banner switch is off or when ads are not allowed. This keeps the repeated calls from
        // updatePremiumState and handlePendingAction to one banner.
        if (isLoadingBanner || isBannerLoaded || !RemoteConfig.adBannerEnabled || !AdManager.isAdsEnabled()) {
            return;
        }
        // Set before loadAd, so a call made during the load adds nothing.
        isLoadingBanner = true;
        BannerView banner = new BannerView(this);
        banner.setAdListener(new BannerAdListener(this));
        bannerContainer.setVisibility(View.VISIBLE);
        bannerContainer.addView(banner);
        banner.loadAd(new AdRequestSpec(new RequestBuilder(13)));
    }

    private void openMoreApps() {
        isOverlayVisible = true;
        setRequestedOrientation(14);
        // Each cell is rebound with the game mode at the same index, so gameModes needs at least
        // as many entries as cells.
        for (int i = 0; i < moreAppsView.cells.size(); i++) {
            moreAppsView.bindCell((MoreAppsCell) moreAppsView.cells.get(i), (GameType) moreAppsView.gameModes.get(i));
        }
        moreAppsBackground.setVisibility(View.VISIBLE);
        moreAppsContent.setVisibility(View.VISIBLE);
        // The panel starts one window height below its place and slides up to 0 in 250 ms.
        moreAppsContent.setTranslationY(getWindow().getDecorView().getHeight());
        moreAppsContent.animate().translationY(0.0f).setDuration(250L);
    }

    private void closeMoreApps() {
        isOverlayVisible = false;
        // The flag drops at once, so back presses and popups treat the panel as closed while it
        // slides down; mode 7 runs when the slide ends.
        moreAppsContent.animate().translationY(getWindow().getDecorView().getHeight()).setDuration(250L).withEndAction(new MainActionRunnable(this, 7));
    }
}
