package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesTest {
    @Test
    public void statusMessagesReadTheCountersWhenLogged() {
        StatusMessage message = StatusMessage.incrementStatementsShown;
        AdManager.statementsShown = 4;
        assertEquals("Increment statements shown: 4", message.invoke());
        AdManager.statementsShown = 5;
        assertEquals("Increment statements shown: 5", message.invoke());
        PurchaseManager.reconnectAttempts = 2;
        assertEquals("Try reconnect: 2", StatusMessage.tryReconnect.invoke());
        PurchaseManager.canRequestAds = true;
        assertEquals("Requires Privacy Consent true", StatusMessage.requiresPrivacyConsent.invoke());
        assertEquals("Fetch Config", StatusMessage.fetchConfig.invoke());
    }

    @Test
    public void consentKindsNameTheirToggleAndOthersTheOrientation() {
        assertEquals("Set analytics enabled: true", new ConsentMessage(0, true).invoke());
        assertEquals("Set ad / analytics storage enabled: false", new ConsentMessage(1, false).invoke());
        assertEquals("Set ad personalization enabled: true", new ConsentMessage(2, true).invoke());
        assertEquals("Set ad user data enabled: false", new ConsentMessage(3, false).invoke());
        assertEquals("updateLayoutForOrientation, isPortrait: true", new ConsentMessage(4, true).invoke());
    }

    @Test
    public void purchaseMessagesCountOrListThePurchases() {
        assertEquals("processPurchases, count: {2}", new PurchaseMessage(0, Arrays.asList("a", "b")).invoke());
        assertEquals("Details List: null", new PurchaseMessage(1, null).invoke());
    }
}
