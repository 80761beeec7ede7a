/*
 * Checks the more-apps panel opened from MainActivity: its four game cells, each with an Open or
 * Get button depending on whether the game is installed, closing by a tap on the background, and
 * the links its buttons start. Each test installs a launchable package for com.example.charades in
 * Robolectric's package manager before launch. It then opens the panel through its pan view and
 * plays the animation, and finally reads the intents the activity started.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.views.MoreAppsCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreAppsTest {
    /**
     * The MAIN and LAUNCHER filter on the activity makes the package launchable, not merely
     * installed.
     */
    private static MainActivity startWithCharadesInstalled() throws Exception {
        App app = Device.start();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo charades = new PackageInfo();
        charades.packageName = "com.example.charades";
        packages.installPackage(charades);
        ComponentName launcher = new ComponentName("com.example.charades", "com.example.charades.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        MainActivity main = Device.launchMain();
        main.moreAppsPanView.performClick();
        Device.play();
        return main;
    }

    /**
     * Cell at the given place in the panel's list; the cast expects every cell to be a
     * MoreAppsCell.
     */
    private static MoreAppsCell cell(MainActivity main, int index) {
        return (MoreAppsCell) main.moreAppsView.cells.get(index);
    }

    @Test
    public void thePanelShowsTheFourGamesWithTheirInstalledState() throws Exception {
        MainActivity main = startWithCharadesInstalled();
        assertEquals(View.VISIBLE, main.moreAppsContent.getVisibility());
        String[] titles = {"Charades", "Most Likely", "Never Have I Ever", "Back to Back"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], cell(main, i).getTitleText().getText().toString());
            // Only the first cell, the installed game, offers Open; the other three offer Get.
            assertEquals(i == 0 ? "Open" : "Get", cell(main, i).getButton().getText().toString());
        }

        // A tap outside the content closes the panel, which leaves the content INVISIBLE and
        // brings the pan view back.
        main.moreAppsBackground.performClick();
        Device.play();
        assertEquals(View.INVISIBLE, main.moreAppsContent.getVisibility());
        assertEquals(View.VISIBLE, main.moreAppsPanView.getVisibility());
    }

    @Test
    public void aCellOpensTheInstalledGameOrItsStorePage() throws Exception {
        MainActivity main = startWithCharadesInstalled();
        // The installed game is started by its component, while a game not installed opens its
        // store page; both log more_apps_open_link.
        cell(main, 0).getButton().performClick();
        assertEquals("com.example.charades", Device.nextStarted(main).getComponent().getPackageName());
        cell(main, 1).getButton().performClick();
        assertEquals("market://details?id=com.example.theblamegame", Device.nextStarted(main).getDataString());
        assertTrue(Device.events().contains("more_apps_open_link"));
    }

    @Test
    public void rateAndOtherAppsOpenTheStore() throws Exception {
        MainActivity main = startWithCharadesInstalled();
        // Rating opens this app's store page and the other button opens the developer's page; each
        // logs its own event.
        main.findViewById(R.id.rate_button).performClick();
        assertEquals("market://details?id=com.example.wouldyourather", Device.nextStarted(main).getDataString());
        main.findViewById(R.id.more_apps_button).performClick();
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", Device.nextStarted(main).getDataString());
        assertTrue(Device.events().contains("more_apps_rate_app"));
        assertTrue(Device.events().contains("more_apps_show_other_apps"));
    }
}
