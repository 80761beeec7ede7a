/*
 * Checks the upgrade screen that a free player reaches from the game screen's shop button. It
 * covers the price label, an unpaid and a paid purchase through the store, and how a formatted
 * store price is shortened. openUpgrade keeps the game screen in main and the UpgradeActivity
 * controller in screen, so tests can pause and resume the upgrade screen around the store's
 * purchase screen and then check the game screen. Without PlayStoreBillingService.pay before the
 * click, the buy is expected to end unpaid.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.vending.billing.PlayStoreBillingService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.UpgradeActivity;
import com.vellaren.wouldyourather.ui.views.BouncyButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AppInfo;
import app.core.PurchaseManager;
import app.statements.StatementsSettings;
import billing.ProductInfo;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpgradeTest {
    private MainActivity main;
    private ActivityController<UpgradeActivity> screen;

    private UpgradeActivity openUpgrade() throws Exception {
        Device.start();
        main = Device.launchMain();
        main.shopMenuView.performClick();
        Intent intent = Device.nextStarted(main);
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(UpgradeActivity.class, intent).setup();
        Device.play();
        return screen.get();
    }

    @Test
    public void theOfferShowsThePriceAndAnUnpaidBuyLeavesItAsItWas() throws Exception {
        UpgradeActivity upgrade = openUpgrade();
        BouncyButton buy = upgrade.findViewById(R.id.purchase_button);
        // The button shows "$3": a whole price, with no cents, as zeroCentsAreLeftOutOfThePrice
        // requires.
        assertEquals("$3", buy.getText().toString());
        // The progress bar is hidden once a price is shown; the last test expects it visible when
        // there are no product details.
        assertEquals(View.INVISIBLE, upgrade.findViewById(R.id.progress_bar).getVisibility());

        buy.performClick();
        // The store's purchase screen is in front until the buy ends.
        screen.pause();
        Device.buyThroughStore(upgrade);
        screen.resume();
        // An unpaid buy must leave everything as it was. The button keeps its price and stays
        // clickable, the completion layout stays hidden and Player42NoScope stays false.
        assertEquals("$3", buy.getText().toString());
        assertTrue(buy.isClickable());
        assertEquals(View.INVISIBLE, upgrade.upgradeCompleteLayout.getVisibility());
        assertEquals(false, AppInfo.preferences.getBoolean("Player42NoScope", false));
        // Exactly one upgrade screen_view may be logged. Pausing and resuming around the store
        // must not count as a second view of the upgrade screen.
        int views = 0;
        for (FirebaseAnalytics.LoggedEvent event : PurchaseManager.firebaseAnalytics.events) {
            if (event.name.equals("screen_view") && "upgrade".equals(event.params.getString("screen_name"))) {
                views++;
            }
        }
        assertEquals(1, views);
    }

    @Test
    public void aPaidBuyShowsTheCompletionAndUnlocksEveryStatement() throws Exception {
        UpgradeActivity upgrade = openUpgrade();
        // Marks the premium pack paid before the click, so the store flow ends in a purchase.
        PlayStoreBillingService.pay(PlayStoreBillingService.PREMIUM_PACK);
        upgrade.findViewById(R.id.purchase_button).performClick();
        Device.buyThroughStore(upgrade);
        Device.play();

        assertEquals(View.VISIBLE, upgrade.upgradeCompleteLayout.getVisibility());
        // The completion layout must have slid in to rest within half a pixel of translation x 0.
        assertEquals(0.0f, upgrade.upgradeCompleteLayout.getTranslationX(), 0.5f);
        assertTrue(upgrade.purchaseCompleted);
        // A paid buy sets the level to 10 and puts the whole statements array into
        // defaultStatements.
        assertEquals(10, StatementsSettings.level);
        assertEquals(main.getResources().getStringArray(R.array.statements).length, StatementsSettings.defaultStatements.size());
        // Afterwards the game screen's shop button reads as settings; in SettingsTest an owned
        // pack makes that button open SettingsActivity.
        assertEquals(main.getString(R.string.settings), main.shopMenuView.getText().toString());
    }

    @Test
    public void zeroCentsAreLeftOutOfThePrice() throws Exception {
        UpgradeActivity upgrade = openUpgrade();
        // Pairs of store price and expected label. A trailing .00 or ,00 is dropped whether the
        // symbol leads or follows, with or without a space ("4,00 €" gives "4 €"). Real cents
        // ($4.99) and a third decimal ($10.005) are kept as they are.
        String[][] prices = {{"$4.00", "$4"}, {"4,00 €", "4 €"}, {"4.00€", "4€"}, {"$4.99", "$4.99"}, {"$10.005", "$10.005"}};
        for (String[] price : prices) {
            // Only formattedPrice matters here; ProductInfo reads it from
            // oneTimePurchaseOfferDetails into its offer details.
            PurchaseManager.selectedProductDetails = new ProductInfo("{\"productId\":\"p\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + price[0] + "\"}}");
            upgrade.refreshPriceUi();
            assertEquals(price[1], ((BouncyButton) upgrade.findViewById(R.id.purchase_button)).getText().toString());
        }
        // With no product details, refreshPriceUi must show the progress bar instead of a price.
        PurchaseManager.selectedProductDetails = null;
        upgrade.refreshPriceUi();
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.progress_bar).getVisibility());
    }
}
