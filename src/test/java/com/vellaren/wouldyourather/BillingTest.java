/*
 * Exercises the purchase paths against the test billing service. A buy through the store sets the
 * premium flag, acknowledges the purchase and ends the flow with one broadcast. An owned pack
 * found at start is acknowledged and restored, a stored flag with no purchase behind it is
 * cleared, and repeated lost connections stop being retried after three attempts.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AppInfo;
import app.core.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BillingTest {
    private static final String PACK = PlayStoreBillingService.PREMIUM_PACK;

    private static boolean premium() {
        // Reads the same stored flag that the app uses for premium.
        return AppInfo.preferences.getBoolean("Player42NoScope", false);
    }

    @Test
    public void aPaidBuyIsAcknowledgedAndRecordedOnce() throws Exception {
        App app = Device.start();
        Device.settle();
        PlayStoreBillingService.pay(PACK);
        // Listening starts after start-up has settled, so only the purchase flow's broadcast is
        // counted.
        List<String> broadcasts = Device.listen(app, "purchase_ended");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PurchaseManager.launchPurchaseFlow(activity, PurchaseManager.selectedProductDetails);
        Device.buyThroughStore(activity);

        assertTrue(premium());
        assertTrue(PlayStoreBillingService.isAcknowledged(PACK));
        assertTrue(Device.events().contains("purchase_acknowledged"));
        assertEquals(Collections.singletonList("purchase_ended"), broadcasts);
        // Recording the same purchase again neither logs a second success nor sends another
        // broadcast.
        PurchaseManager.recordPurchase(true);
        assertEquals(1, Collections.frequency(Device.events(), "purchase_succeeded"));
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void anOwnedPackIsAcknowledgedAndRestoredAtStart() throws Exception {
        App app = Device.start();
        // The store knows the purchase before the app's setup asks it.
        PlayStoreBillingService.own(PACK, "com.vellaren.wouldyourather", false);
        List<String> broadcasts = Device.listen(app, "purchase_restored");
        Device.settle();

        assertTrue(premium());
        assertTrue(PlayStoreBillingService.isAcknowledged(PACK));
        assertTrue(Device.events().contains("purchase_restored"));
        assertEquals(Collections.singletonList("purchase_restored"), broadcasts);
    }

    @Test
    public void aStoredFlagWithoutAPurchaseIsInvalidatedAtStart() throws Exception {
        App app = Device.start();
        // The flag is set with no owned purchase in the store, before the start-up check runs.
        AppInfo.preferences.edit().putBoolean("Player42NoScope", true).commit();
        List<String> broadcasts = Device.listen(app, "purchase_invalidated");
        Device.settle();

        assertFalse(premium());
        assertTrue(Device.events().contains("purchase_invalidated"));
        assertEquals(Collections.singletonList("purchase_invalidated"), broadcasts);
    }

    @Test
    public void aLostConnectionIsRetriedAtMostThreeTimes() throws Exception {
        Device.start();
        Device.settle();
        // Five disconnects, each followed by two idle seconds so that any scheduled retry can run.
        for (int disconnects = 0; disconnects < 5; disconnects++) {
            PurchaseManager.endConnection();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Device.settle();
        }
        // The count stops at 3, and no retry is left waiting.
        assertEquals(3, PurchaseManager.reconnectAttempts);
        assertFalse(PurchaseManager.reconnectScheduled);
    }
}
