/*
 * Performs one of several deferred actions on MainActivity, picked by type: showing or hiding the
 * more-apps panels, clearing the keep-screen-on flag, springing the bottom statement into place,
 * announcing the current pair for accessibility, and reacting to premium and purchase changes.
 * StatementSwapRunnable queues type 3 75 ms after springing the top statement, and type 3 hands
 * off to SpringEndListener type 1. Several branches clear mShouldWaitForConsent. The premium
 * branches update StatementsSettings, the analytics has_premium user property and the activity's
 * own state before showing the next statement.
 */
package app.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.views.MoreAppsView;

import app.core.AppInfo;
import app.core.PurchaseManager;
import logging.DebugLogger;
import app.statements.StatementsSettings;
import cache.BoundedCache;
import kotlin.jvm.internal.Intrinsics;

public final class MainActionRunnable implements Runnable
{
	/**
	 * Chooses the branch in run: each of 0 to 10 has its own case, and any other value runs the
	 * purchase-ended branch.
	 */
	public final int type;

	public final MainActivity activity;

	public MainActionRunnable(final MainActivity mainActivity, final int type) {
		this.type = type;
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		// falseValue is read only by type 10's analytics update; type 9 passes the literal
		// instead.
		final String falseValue = "false";
		final MainActivity activity = this.activity;

		switch (type) {
			case 0: {
				final BoundedCache cache = MainActivity.Companion;
				// The this$0 check throws if activity is null; each branch repeats it before
				// touching the activity.
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final View moreAppsPanView = activity.moreAppsPanView;
				// moreAppsPanView is a late-initialised property; reading it before the activity
				// has set it throws instead of continuing with null, and every field read below
				// follows the same pattern.
				if (moreAppsPanView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsPanView");
					throw null;
				}
				moreAppsPanView.setVisibility(View.VISIBLE);
				activity.mShouldWaitForConsent = false;
				return;
			}
			case 1: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Clearing FLAG_KEEP_SCREEN_ON lets the display turn off again on its normal
				// timeout.
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				return;
			}
			case 2: {
				// Type 2 does the same two steps as type 0 in the opposite order; neither step
				// reads what the other writes, so the outcome is identical.
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.mShouldWaitForConsent = false;
				final View moreAppsPanView = activity.moreAppsPanView;
				if (moreAppsPanView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsPanView");
					throw null;
				}
				moreAppsPanView.setVisibility(View.VISIBLE);
				return;
			}
			case 3: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final TextView bottomStatementText = activity.bottomStatementText;
				if (bottomStatementText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomStatementText");
					throw null;
				}
				// The spring pulls the bottom text's translationX to 0 from wherever it was left.
				// StatementSwapRunnable sets it to half the screen width plus half the text width
				// before queuing this type, so the text bounces in from the right.
				final SpringAnimation spring = new SpringAnimation(bottomStatementText, DynamicAnimation.TRANSLATION_X, 0.0f);
				final SpringForce force = spring.getSpring();
				// Low stiffness with low-bouncy damping gives a slow settle with a slight
				// overshoot past 0.
				force.setStiffness(SpringForce.STIFFNESS_LOW);
				force.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
				spring.start();
				// Register the end listener only once
				spring.addEndListener(new SpringEndListener(activity, 1));
				return;
			}
			case 4: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final TextView topStatementText = activity.topStatementText;
				if (topStatementText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("topStatementText");
					throw null;
				}
				final CharSequence topText = topStatementText.getText();
				final TextView bottomStatementText = activity.bottomStatementText;
				if (bottomStatementText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bottomStatementText");
					throw null;
				}
				final CharSequence bottomText = bottomStatementText.getText();
				// The spoken text is resource 2131820571, the top text, resource 2131820570, then
				// the bottom text, joined by single spaces, so both options are announced in one
				// message through the content view.
				final String announcement = activity.getString(2131820571) + " " + topText + " " + activity.getString(2131820570) + " " + bottomText;
				final View content = activity.content;
				if (content == null) {
					Intrinsics.throwUninitializedPropertyAccessException("content");
					throw null;
				}
				content.announceForAccessibility(announcement);
				return;
			}
			case 5: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Closes more-apps: the orientation is released, the content is hidden but still
				// takes up layout space (INVISIBLE), background and pan view are removed from
				// layout (GONE), and the list is scrolled back to the top so the next opening
				// starts there.
				activity.mShouldWaitForConsent = false;
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				final View moreAppsContent = activity.moreAppsContent;
				if (moreAppsContent == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsContent");
					throw null;
				}
				moreAppsContent.setVisibility(View.INVISIBLE);
				final View moreAppsBackground = activity.moreAppsBackground;
				if (moreAppsBackground == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsBackground");
					throw null;
				}
				moreAppsBackground.setVisibility(View.GONE);
				final View moreAppsPanView = activity.moreAppsPanView;
				if (moreAppsPanView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsPanView");
					throw null;
				}
				moreAppsPanView.setVisibility(View.GONE);
				final MoreAppsView moreAppsView = activity.moreAppsView;
				if (moreAppsView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsView");
					throw null;
				}
				final ScrollView scrollView = moreAppsView.scrollView;
				if (scrollView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("scrollView");
					throw null;
				}
				scrollView.scrollTo(0, 0);
				return;
			}
			case 6: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// This branch only delegates to the activity.
				activity.handlePendingAction();
				return;
			}
			case 7: {
				final BoundedCache cache = MainActivity.Companion;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Same as type 5 except the pan view's visibility is left unchanged and the
				// consent flag is cleared later in the sequence.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				final View moreAppsContent = activity.moreAppsContent;
				if (moreAppsContent == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsContent");
					throw null;
				}
				moreAppsContent.setVisibility(View.INVISIBLE);
				final View moreAppsBackground = activity.moreAppsBackground;
				if (moreAppsBackground == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsBackground");
					throw null;
				}
				moreAppsBackground.setVisibility(View.GONE);
				activity.mShouldWaitForConsent = false;
				final MoreAppsView moreAppsView = activity.moreAppsView;
				if (moreAppsView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("moreAppsView");
					throw null;
				}
				final ScrollView scrollView = moreAppsView.scrollView;
				if (scrollView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("scrollView");
					throw null;
				}
				scrollView.scrollTo(0, 0);
				return;
			}
			case 8: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// After logging, premium state is recomputed by the activity; no statement is
				// shown on this path.
				DebugLogger.log(MainActivity.Companion, AnalyticsEvent.RemoteConfigUpdate);
				activity.updatePremiumState();
				return;
			}
			case 9: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				DebugLogger.log(MainActivity.Companion, AnalyticsEvent.PremiumInvalidated);
				// Premium is turned off in settings and in analytics before MainActivity is
				// started again. NEW_TASK with CLEAR_TASK clears the existing task, while this
				// instance still updates its state and shows one more statement.
				StatementsSettings.INSTANCE.setPremiumEnabled(false);
				final FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
				if (firebaseAnalytics == null) {
					Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
					throw null;
				}
				firebaseAnalytics.setUserProperty("has_premium", "false");
				final Intent intent = new Intent(activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(intent);
				activity.updatePremiumState();
				activity.showNextStatement(activity.getScreenWidth());
				return;
			}
			case 10: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				DebugLogger.log(MainActivity.Companion, AnalyticsEvent.PremiumRestored);
				final SharedPreferences preferences = AppInfo.preferences;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferences");
					throw null;
				}
				// hasPremium is the boolean stored under Player42NoScope, false when the key was
				// never written; it is written to the activity field and passed to analytics,
				// while StatementsSettings is enabled unconditionally on this path.
				final boolean hasPremium = activity.hasPremium = preferences.getBoolean("Player42NoScope", false);
				final FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
				if (firebaseAnalytics == null) {
					Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
					throw null;
				}
				firebaseAnalytics.setUserProperty("has_premium", hasPremium ? "true" : falseValue);
				StatementsSettings.INSTANCE.setPremiumEnabled(true);
				activity.enablePremiumFeatures();
				activity.showNextStatement(activity.getScreenWidth());
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Reached for any type above 10: logs the end of a purchase flow, then refreshes
				// premium state and shows the next statement.
				DebugLogger.log(MainActivity.Companion, AnalyticsEvent.ProductPurchaseEnded);
				activity.updatePremiumState();
				activity.showNextStatement(activity.getScreenWidth());
				return;
			}
		}
	}
}
