// Stand-in: Play Billing's SubscriptionUpdateParams (what a purchase replaces; unused here).
package params;

public final class SubscriptionUpdateParams {
    public Object oldPurchaseToken;
    public int replacementMode;
    public int prorationMode;
    public Object externalTransactionId;

    public SubscriptionUpdateParams(int unused) {
    }
}
