package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {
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
