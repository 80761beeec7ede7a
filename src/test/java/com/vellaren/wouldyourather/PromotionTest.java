/*
 * Checks AppPromotionActivity built directly with a GameType in its promotion_app extra. It covers
 * the title, the app name colored inside the description, the icon and the store link its button
 * opens. It also checks that close and back together finish the activity with a single close
 * event. promote runs Device.start first, so analytics and static state are fresh in each test.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.GameType;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromotionTest {
    private static AppPromotionActivity promote(GameType app) throws Exception {
        App context = Device.start();
        Intent intent = new Intent(context, AppPromotionActivity.class).putExtra("promotion_app", app);
        AppPromotionActivity promotion = Robolectric.buildActivity(AppPromotionActivity.class, intent).setup().get();
        Device.play();
        return promotion;
    }

    @Test
    public void thePromotionShowsTheAppAndItsButtonOpensTheStorePage() throws Exception {
        AppPromotionActivity promotion = promote(GameType.Charades);
        assertEquals("Charades", ((TextView) promotion.findViewById(R.id.promo_title)).getText().toString());
        Spanned text = (Spanned) ((TextView) promotion.findViewById(R.id.promo_description)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The first color span must cover exactly the app's name within the description.
        assertEquals(Color.rgb(59, 50, 118), spans[0].getForegroundColor());
        assertEquals("Charades", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertNotNull(((ImageView) promotion.findViewById(R.id.promo_icon)).getDrawable());

        // The button opens the promoted app's store page and logs app_promo_click.
        promotion.findViewById(R.id.promo_cta).performClick();
        assertEquals("market://details?id=com.example.charades", Device.nextStarted(promotion).getDataString());
        assertTrue(Device.events().contains("app_promo_click"));
    }

    @Test
    public void closeAndBackAnimateOutOnce() throws Exception {
        AppPromotionActivity promotion = promote(GameType.NeverHaveIEver);
        promotion.findViewById(R.id.promo_close).performClick();
        // Back comes while the close animation runs; a frequency of 1 shows it does not log a
        // second close.
        promotion.getOnBackPressedDispatcher().onBackPressed();
        Device.play();
        assertTrue(promotion.isFinishing());
        assertEquals(1, java.util.Collections.frequency(Device.events(), "app_promo_close"));
    }
}
