/*
 * Handles a tap on one entry of the more-apps list. It logs a more_apps_open_app event, then
 * launches the app directly if it counts as installed. Otherwise it logs more_apps_open_link and
 * opens the app's store page through MarketLauncher. Nothing happens when the view has no
 * buttonPressedListener. That listener must be a MarketLauncher, or the cast throws
 * ClassCastException, and PurchaseManager.firebaseAnalytics must be set before any tap.
 */
package app.moreapps;

import app.core.AppInfo;
import app.core.GameType;
import app.core.PurchaseManager;

import app.navigation.MarketLauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.views.MoreAppsView;

import kotlin.jvm.internal.Intrinsics;

/** Opens an app from the {@link MoreAppsView} list, or its store page when it is not installed. */
public final class AppLaunchClickListener implements View.OnClickListener {

    public final MoreAppsView view;
    public final GameType app;

    public AppLaunchClickListener(MoreAppsView view, GameType app) {
        this.view = view;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        MoreAppsView moreAppsView = this.view;
        // These checks throw at click time if the view or the app captured in the constructor was
        // null.
        Intrinsics.checkNotNullParameter(moreAppsView, "this$0");
        GameType app = this.app;
        Intrinsics.checkNotNullParameter(app, "$app");
        ButtonPressedListener listener = moreAppsView.buttonPressedListener;
        if (listener != null) {
            MarketLauncher marketLauncher = (MarketLauncher) listener;
            Bundle bundle = new Bundle();
            bundle.putString("app", AppInfo.getAppName(app));
            // Read straight from the static field with no waiting: if it is still null, the click
            // ends in the exception below instead of opening anything.
            FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("more_apps_open_app", bundle);
                String packageName = AppInfo.getPackageName(app);
                MainActivity mainActivity = marketLauncher.activity;
                Context baseContext = mainActivity.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                // Only when isAppInstalled returns false does the flow reach the store-page
                // fallback below.
                if (AppInfo.isAppInstalled(app, baseContext)) {
                    Intent intent = null;
                    try {
                        // Any exception from the package manager is swallowed and leaves intent
                        // null.
                        intent = mainActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                    } catch (Exception ignored) {
                    }
                    if (intent != null) {
                        mainActivity.startActivity(intent);
                        return;
                    }
                    // With no launch intent, the click ends here even though the app counted as
                    // installed; no store page is opened and no second event is logged.
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("app", AppInfo.getAppName(app));
                FirebaseAnalytics firebaseAnalytics2 = PurchaseManager.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    // On this path two events are logged for one tap: more_apps_open_app first,
                    // then more_apps_open_link.
                    firebaseAnalytics2.logEvent("more_apps_open_link", bundle2);
                    marketLauncher.openStorePage(packageName, false);
                    return;
                }
                // The static field is read a second time here, and this throws if that read finds
                // it null; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
