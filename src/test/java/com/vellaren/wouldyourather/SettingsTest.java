/*
 * Checks that a premium player's language choice on the settings screen is stored, reported to
 * analytics and used by the game screen. The test marks the premium pack owned and sets
 * Player42NoScope before it builds MainActivity, so the shop button is expected to open
 * SettingsActivity. pick then makes one round trip: click the shop button, pause the game screen,
 * build settings from the started intent, click a language button, press back and resume. Every
 * pick reuses the one game-screen controller in screen, and assertSpeaks reads the resumed screen.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.vending.billing.PlayStoreBillingService;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.SettingsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AppInfo;
import app.core.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    /**
     * Set by the test before pick runs; pick needs it to pause and resume the same game screen
     * each time.
     */
    private ActivityController<MainActivity> screen;

    // Opens the settings from the shop button, picks the option, and goes back to the game.
    private MainActivity pick(int option) throws Exception {
        MainActivity main = screen.get();
        main.shopMenuView.performClick();
        Intent intent = Device.nextStarted(main);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The game screen is paused while settings is in front and resumed after back. The later
        // checks rely on that resume to show the new language.
        screen.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Device.play();
        // option is a child index in language_group. The asserts that follow map 0 to English, 1
        // to Swedish and 3 to Spanish.
        RadioGroup languages = settings.findViewById(R.id.language_group);
        ((RadioButton) languages.getChildAt(option)).performClick();
        settings.getOnBackPressedDispatcher().onBackPressed();
        screen.resume();
        Device.play();
        return screen.get();
    }

    // The game screen shows its button and the pair it drew in the given language.
    private static void assertSpeaks(String language, String nextQuestion, MainActivity main) {
        // getString resolves through the activity's current resources, so this code shows which
        // locale the game screen loaded.
        assertEquals(language, main.getString(R.string.auto_language_code));
        assertEquals(nextQuestion, main.bottomMenuText.getText().toString());
        List<String> pairs = Arrays.asList(main.getResources().getStringArray(R.array.statements));
        // Rebuilds the drawn pair as "top | bottom", so it must match one entry of the statements
        // array in that same locale, and doubles as the failure message.
        String pair = main.topStatementText.getText() + " | " + main.bottomStatementText.getText();
        assertTrue(pair, pairs.contains(pair));
    }

    @Test
    public void aPremiumPlayerPicksTheLanguageWhichIsStoredReportedAndSpoken() throws Exception {
        Device.start();
        PlayStoreBillingService.own(PlayStoreBillingService.PREMIUM_PACK, "com.vellaren.wouldyourather", true);
        // UpgradeTest expects an unpaid buy to leave this flag false; here it is set true before
        // the game screen is built.
        AppInfo.preferences.edit().putBoolean("Player42NoScope", true).commit();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        Device.play();

        MainActivity main = pick(1);
        // Option 1 is stored by name as "Swedish" but reported as the code "sv" under both user
        // properties.
        assertEquals("Swedish", AppInfo.preferences.getString("PreferredLocale", null));
        assertEquals("sv", PurchaseManager.firebaseAnalytics.userProperties.get("language_setting"));
        assertEquals("sv", PurchaseManager.firebaseAnalytics.userProperties.get("language"));
        assertSpeaks("sv", "Nästa fråga", main);

        // Later picks run on the same controller, so the screen must switch language again each
        // time, from Swedish to Spanish and then back to English.
        assertSpeaks("es", "Siguiente pregunta", pick(3));
        assertSpeaks("en", "Next question", pick(0));
    }
}
