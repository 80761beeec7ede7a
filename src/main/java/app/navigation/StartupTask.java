/*
 * Completion callback used by MainActivity, with mode choosing its job: 0 only clears
 * isTransitionRunning, while any other value decides what to show after an animation ends. That
 * decision tries, in order, the upgrade popup, a review request, a promotion of another app taken
 * from remote configuration, and an interstitial ad; each step runs only when the earlier ones
 * were skipped. Showing the popup, the review or a promotion resets AdManager.statementsShown to
 * 0. The ad step does not reset it but, like the others, prevents the delayed follow-up runnable
 * that is otherwise posted when statements have been shown.
 */
package app.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import callbacks.DoneCallback;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.play_billing.E_2;
import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

import kotlin.Unit;
import app.core.AdManager;
import app.core.AppInfo;
import app.core.GameType;
import app.core.RemoteConfig;
import app.core.StatusMessage;
import kotlin.NoWhenBranchMatchedException;
import interstitial.InterstitialAdHandle;
import logging.DebugLogger;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import text.DelimitedRangesSequence;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements DoneCallback {
    /**
     * 0 clears isTransitionRunning; any other value runs the post-animation sequence.
     */
    public final int mode;
    public final MainActivity activity;

    public StartupTask(MainActivity mainActivity, int index) {
        this.mode = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onDone() {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.isTransitionRunning = false;
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                mainActivity2.isAnimating = false;

                boolean handled;
                // When popups are not allowed, nothing is shown, handled stays false, and only the
                // delayed runnable at the end can run.
                if (mainActivity2.canShowPopups()) {
                    // unit only serves as a non-null marker for the interstitial step below.
                    Unit unit = Unit.INSTANCE;
                    if (mainActivity2.shouldShowUpgrade) {
                        // Orientation is locked before the popup opens, and UpgradePopupActivity
                        // receives the current statementsCount.
                        mainActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                        Intent upgradeIntent = new Intent(mainActivity2, UpgradePopupActivity.class);
                        upgradeIntent.putExtra("statements_count", mainActivity2.statementsCount);
                        mainActivity2.startActivityAnimated(android.R.anim.fade_in, android.R.anim.fade_out, upgradeIntent);
                        // Cleared so that one request opens the popup once.
                        mainActivity2.shouldShowUpgrade = false;
                        handled = true;
                    } else if (mainActivity2.hasRequestedReview || mainActivity2.statementsShownCount < RemoteConfig.statementsForReviewLimit) {
                        // A promotion needs shouldCheckPromotion and at least
                        // appPromotionShowLimit statements shown; otherwise handled is false and
                        // the ad step runs.
                        if (mainActivity2.shouldCheckPromotion && mainActivity2.statementsShownCount >= RemoteConfig.appPromotionShowLimit) {
                            List<GameType> remoteApps = new ArrayList<>();
                            String appsToPromote = RemoteConfig.appsToPromote;
                            // Split the configured comma separated list of apps to promote
                            String[] parts = {","};
                            String separator = parts[0];
                            List<String> parsedApps;
                            if (separator.length() == 0) {
                                DelimitedRangesSequence ranges = new DelimitedRangesSequence(appsToPromote, parts, false, 0);
                                Iterable mapped = SequencesKt.asIterable(ranges);
                                ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mapped, 10));
                                parsedApps = arrayList;
                                Iterator rangeIterator = ranges.iterator();
                                while (rangeIterator.hasNext()) {
                                    IntRange range = (IntRange) rangeIterator.next();
                                    Intrinsics.checkNotNullParameter(range, "range");
                                    int end = range.getLast() + 1;
                                    int start = range.getFirst();
                                    arrayList.add(appsToPromote.subSequence(start, end).toString());
                                }
                            } else {
                                // Splits on every comma and keeps empty pieces:
                                // "charades,,most_likely" gives "charades", "" and "most_likely".
                                // A string with no comma becomes a one-item list.
                                int index = StringsKt.indexOf(appsToPromote, separator, 0, false);
                                if (index != -1) {
                                    ArrayList<String> arrayList = new ArrayList<>(10);
                                    int start = 0;
                                    int next = index;
                                    do {
                                        arrayList.add(appsToPromote.subSequence(start, next).toString());
                                        start = separator.length() + next;
                                        next = StringsKt.indexOf(appsToPromote, separator, start, false);
                                    } while (next != -1);
                                    arrayList.add(appsToPromote.subSequence(start, appsToPromote.length()).toString());
                                    parsedApps = arrayList;
                                } else {
                                    parsedApps = CollectionsKt.listOf(appsToPromote);
                                }
                            }

                            // Names must match exactly, so unknown names, empty pieces and padded
                            // names such as " charades" are dropped; the configured order is kept.
                            for (String raw : parsedApps) {
                                GameType mapped = null;
                                switch (raw) {
                                    case "would_you_rather":
                                        mapped = GameType.WouldYouRather;
                                        break;
                                    case "never_have_i_ever":
                                        mapped = GameType.NeverHaveIEver;
                                        break;
                                    case "back_to_back":
                                        mapped = GameType.BackToBack;
                                        break;
                                    case "charades":
                                        mapped = GameType.Charades;
                                        break;
                                    case "most_likely":
                                        mapped = GameType.MostLikely;
                                        break;
                                }

                                if (mapped != null) {
                                    remoteApps.add(mapped);
                                }
                            }

                            // Pick the first app that is not this one, not installed, and never promoted or past its cooldown
                            Iterator<GameType> iterator = remoteApps.iterator();
                            GameType nextApp;
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                if (!hasNext) {
                                    nextApp = null;
                                    break;
                                }
                                nextApp = iterator.next();
                                // This app's own game type is never promoted.
                                if (nextApp == AppInfo.defaultApp) {
                                    continue;
                                }
                                if (AppInfo.isAppInstalled(nextApp, E_2.f())) {
                                    continue;
                                }
                                SharedPreferences preferences = AppInfo.preferences;
                                if (preferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                    throw null;
                                }
                                String promoKey;
                                switch (nextApp) {
                                    case WouldYouRather:
                                        promoKey = "PromoWouldYouRather";
                                        break;
                                    case NeverHaveIEver:
                                        promoKey = "PromoNeverHaveIEver";
                                        break;
                                    case BackToBack:
                                        promoKey = "PromoBackToBack";
                                        break;
                                    case Charades:
                                        promoKey = "PromoCharades";
                                        break;
                                    case MostLikely:
                                        promoKey = "PromoMostLikely";
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // A missing key reads as -1, and any stored value of 0 or less
                                // counts as never promoted, which makes the app eligible at once.
                                long promoShown = preferences.getLong(promoKey, -1L);
                                Date promoDate = promoShown > 0L ? new Date(promoShown) : null;
                                Integer daysSince;
                                if (promoDate != null) {
                                    // Counts whole days, truncated: a promotion 47 hours ago
                                    // counts as 1 day, so with a cooldown of 2 that app is
                                    // skipped.
                                    daysSince = (int) TimeUnit.DAYS.convert(new Date().getTime() - promoDate.getTime(), TimeUnit.MILLISECONDS);
                                } else {
                                    daysSince = null;
                                }

                                // Leaving the loop here keeps nextApp as the chosen app; running
                                // off the end sets it to null.
                                if (daysSince == null || daysSince >= RemoteConfig.appPromotionCooldown) {
                                    break;
                                }
                            }

                            if (nextApp != null) {
                                // If a promotion is already showing, no second screen opens, but
                                // the timestamp below is still written and the step still counts
                                // as handled.
                                if (!mainActivity2.isShowingPromotion) {
                                    mainActivity2.isShowingPromotion = true;
                                    mainActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                                    Intent promoIntent = new Intent(mainActivity2, AppPromotionActivity.class);
                                    promoIntent.putExtra("promotion_app", nextApp);
                                    mainActivity2.startActivityAnimated(0, 0, promoIntent);
                                }

                                Date promoDate = new Date();
                                String prefKey;
                                switch (nextApp) {
                                    case WouldYouRather:
                                        prefKey = "PromoWouldYouRather";
                                        break;
                                    case NeverHaveIEver:
                                        prefKey = "PromoNeverHaveIEver";
                                        break;
                                    case BackToBack:
                                        prefKey = "PromoBackToBack";
                                        break;
                                    case Charades:
                                        prefKey = "PromoCharades";
                                        break;
                                    case MostLikely:
                                        prefKey = "PromoMostLikely";
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }

                                SharedPreferences preferences = AppInfo.preferences;
                                if (preferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                    throw null;
                                }
                                SharedPreferences.Editor editor = preferences.edit();
                                Intrinsics.checkNotNull(editor);
                                // Stores the current time under the app's key, which restarts that
                                // app's cooldown.
                                editor.putLong(prefKey, promoDate.getTime());
                                editor.apply();
                                handled = true;
                            } else {
                                handled = false;
                            }

                            // Cleared whether or not an app was found, so the promotion list is
                            // not scanned again while the flag stays false.
                            mainActivity2.shouldCheckPromotion = false;
                        } else {
                            handled = false;
                        }
                    } else {
                        mainActivity2.requestReview();
                        handled = true;
                    }

                    if (handled) {
                        // Only the popup, review and promotion paths reset the counter; the ad
                        // path sets handled later and leaves the counter as it is.
                        DebugLogger.log(AdManager.instance, StatusMessage.resetStatementsShown);
                        AdManager.statementsShown = 0;
                    } else {
                        AdManager adManager = AdManager.instance;
                        if (AdManager.isAdsEnabled()) {
                            SharedPreferences preferences = AppInfo.preferences;
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }

                            // An interstitial needs a recorded review request (a stored value
                            // above 0), statementsShown at or above adsShowLimit, and a non-null
                            // interstitial handle.
                            long lastReviewRequest = preferences.getLong("LastTimeRequestedReview", -1L);
                            Date lastReviewDate = lastReviewRequest > 0L ? new Date(lastReviewRequest) : null;
                            if (lastReviewDate != null && AdManager.statementsShown >= RemoteConfig.adsShowLimit && AdManager.interstitialAd != null) {
                                if (AdManager.isAdsEnabled()) {
                                    // The handle is read again; if it is null at this point, unit
                                    // is set to null and loadInterstitialAd runs instead of show.
                                    InterstitialAdHandle ad = AdManager.interstitialAd;
                                    if (ad != null) {
                                        ad.show(mainActivity2);
                                    } else {
                                        unit = null;
                                    }

                                    if (unit == null) {
                                        adManager.loadInterstitialAd();
                                    }
                                }

                                // Counts as handled even when the second ads check fails and
                                // nothing is shown, which still suppresses the delayed runnable.
                                handled = true;
                            }
                        }
                    }
                } else {
                    handled = false;
                }

                // Runs only when nothing was handled and statementsShownCount is above 0. Posting
                // to the main looper with a 100 ms delay lets this callback return first.
                if (!handled && mainActivity2.statementsShownCount > 0) {
                    (new Handler(Looper.getMainLooper())).postDelayed(new MainActionRunnable(mainActivity2, 4), 100L);
                }
                return;
        }
    }
}
