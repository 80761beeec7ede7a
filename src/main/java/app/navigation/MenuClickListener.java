/*
 * Dispatches taps for MainActivity, with mode picking the action: tap the question, advance to the
 * next question, open the rules screen, or open the settings or upgrade screen. Each action is
 * gated on MainActivity flags, so taps during animations, overlays or promotions are ignored. The
 * screen-opening actions set isOpeningScreen to block a second launch until something else clears
 * it. Both screen intents carry the rules menu view's size as start_width and start_height.
 */
package app.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.RulesActivity;
import com.vellaren.wouldyourather.ui.activities.SettingsActivity;
import com.vellaren.wouldyourather.ui.activities.UpgradeActivity;

import app.core.AppInfo;
import app.core.PurchaseManager;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 is the question tap, 1 the next question, 2 the rules screen; any other value opens the
     * settings or upgrade screen.
     */
    public final int mode;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int index) {
        this.mode = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Ignored while a promotion, an overlay or an animation is active.
                if (!mainActivity.isShowingPromotion && !mainActivity.isOverlayVisible && !mainActivity.isAnimating) {
                    mainActivity.onQuestionTapped();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Also blocked while isQuestionLocked is set, which the plain question tap does
                // not check.
                if (!mainActivity.isAnimating && !mainActivity.isShowingPromotion && !mainActivity.isOverlayVisible && !mainActivity.isQuestionLocked) {
                    mainActivity.showNextQuestion();
                    // The analytics event is sent only when the question actually advanced, tagged
                    // source=button.
                    Bundle parameters = new Bundle();
                    parameters.putString("source", "button");
                    FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("show_next_question", parameters);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Set before the intent is built, so a quick second tap finds the flag true and
                // does nothing. Nothing in this listener clears it.
                if (!mainActivity.isOpeningScreen) {
                    mainActivity.isOpeningScreen = true;
                    Intent rulesIntent = new Intent(mainActivity, RulesActivity.class);
                    View rulesButton = mainActivity.rulesMenuView;
                    if (rulesButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rulesMenuView");
                        throw null;
                    }

                    // Sends the current pixel size of rulesMenuView; for example, a 120 by 48 view
                    // gives start_width=120 and start_height=48. getWidth returns 0 if the view
                    // has not been laid out yet.
                    rulesIntent.putExtra("start_width", rulesButton.getWidth());
                    View rulesButton2 = mainActivity.rulesMenuView;
                    if (rulesButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rulesMenuView");
                        throw null;
                    }

                    rulesIntent.putExtra("start_height", rulesButton2.getHeight());
                    mainActivity.startActivityAnimated(0, 0, rulesIntent);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (!mainActivity.isOpeningScreen) {
                    mainActivity.isOpeningScreen = true;

                    Class<?> shopActivity;
                    // Throws if AppInfo.preferences was never assigned, after isOpeningScreen has
                    // already been set to true.
                    if (AppInfo.preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    } else {
                        // When the premium flag is true, the settings screen opens instead of
                        // the upgrade screen. The default is false.
                        if (AppInfo.preferences.getBoolean("Player42NoScope", false)) {
                            shopActivity = SettingsActivity.class;
                        } else {
                            shopActivity = UpgradeActivity.class;
                        }
                    }

                    Intent shopIntent = new Intent(mainActivity, shopActivity);
                    // The size extras come from rulesMenuView here too, not from the view passed
                    // to onClick.
                    View menuButton = mainActivity.rulesMenuView;
                    if (menuButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rulesMenuView");
                        throw null;
                    }

                    shopIntent.putExtra("start_width", menuButton.getWidth());
                    View menuButton2 = mainActivity.rulesMenuView;
                    if (menuButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rulesMenuView");
                        throw null;
                    }

                    shopIntent.putExtra("start_height", menuButton2.getHeight());
                    mainActivity.startActivityAnimated(0, 0, shopIntent);
                }
        }
    }
}
