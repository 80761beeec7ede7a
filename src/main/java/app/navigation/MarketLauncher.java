package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.vellaren.wouldyourather.ui.activities.MainActivity;

import app.moreapps.ButtonPressedListener;

/**
 * Opens the Play Store from the more-apps panel.
 */
public final class MarketLauncher implements ButtonPressedListener {
    public final MainActivity activity;

    public MarketLauncher(MainActivity activity) {
        this.activity = activity;
    }

    public final void openStorePage(String id, boolean isDeveloper) {
        openStorePage(activity, id, isDeveloper);
    }

    /**
     * Opens an app's store page, or with isDeveloper a developer's page, in the store app, or on
     * the web when no store app answers.
     */
    public static void openStorePage(Activity activity, String id, boolean isDeveloper) {
        String page = (isDeveloper ? "dev?id=" : "details?id=") + id;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }
}
