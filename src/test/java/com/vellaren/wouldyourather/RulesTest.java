/*
 * Robolectric tests for the rules screen that the game screen opens. openRules starts the app
 * through Device, clicks the rules menu view and checks the started intent: it must target
 * RulesActivity and carry the menu view's width as start_width. It then builds RulesActivity from
 * that same intent and runs Device.play(). Both tests start from the screen it returns and check
 * how the rules show and how they close.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.RulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RulesTest {
    private static RulesActivity openRules() throws Exception {
        Device.start();
        MainActivity main = Device.launchMain();
        main.rulesMenuView.performClick();
        Intent intent = Device.nextStarted(main);
        assertEquals(RulesActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default can never equal a view width, so a missing start_width extra fails this
        // check.
        assertEquals(main.rulesMenuView.getWidth(), intent.getIntExtra("start_width", -1));
        // Building from the captured intent gives RulesActivity exactly the extras the game screen
        // sent, start_width included.
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, intent).setup().get();
        Device.play();
        return rules;
    }

    @Test
    public void theRulesButtonOpensTheRulesAndTheCloseButtonClosesThem() throws Exception {
        RulesActivity rules = openRules();
        assertEquals(rules.getString(R.string.rules_description), ((TextView) rules.findViewById(R.id.description_text)).getText().toString());
        // Once Device.play() has run, every animated view must rest within half a pixel of
        // translation x 0.
        for (View view : rules.animatedViews) {
            assertEquals(0.0f, view.getTranslationX(), 0.5f);
        }
        // Opening the rules must have recorded a screen_view event among those Device collects.
        assertTrue(Device.events().contains("screen_view"));

        rules.findViewById(R.id.close_button).performClick();
        // The click alone must not finish the activity; finishing is expected only after the work
        // Device.play() runs.
        assertFalse(rules.isFinishing());
        Device.play();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void backClosesTheRules() throws Exception {
        RulesActivity rules = openRules();
        rules.getOnBackPressedDispatcher().onBackPressed();
        Device.play();
        assertTrue(rules.isFinishing());
    }
}
