// Stand-in: Play Billing's prebuilt results, with the library's public response codes
// (-3 timeout, -2 feature not supported, -1 disconnected, 0 OK, 3 billing unavailable,
// 5 developer error).
package billing;

import results.BillingResult;

public final class BillingResults {
    public static final BillingResult OK = create("", 0);
    public static final BillingResult SERVICE_TIMEOUT = create("Timeout communicating with service.", -3);
    public static final BillingResult SERVICE_DISCONNECTED = create("Service connection is disconnected.", -1);
    public static final BillingResult BILLING_UNAVAILABLE = create("Billing service unavailable on device.", 3);
    public static final BillingResult FEATURE_NOT_SUPPORTED = create("Client does not support the feature.", -2);
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = create("Client does not support subscriptions.", -2);
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = create("Client does not support extra params.", -2);
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = create("Client does not support multi-item purchases.", -2);
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = create("Client does not support ProductDetails.", -2);
    public static final BillingResult OFFER_TOKENS_NOT_SUPPORTED = create("Client does not support offer tokens.", -2);
    public static final BillingResult LISTENER_MISSING = create("No valid purchases listener set.", 5);
    public static final BillingResult CLIENT_CONNECTING = create("Client is already connecting.", 5);
    public static final BillingResult INVALID_PURCHASE_TOKEN = create("Invalid purchase token.", 5);

    public static BillingResult create(String debugMessage, int responseCode) {
        return new BillingResult(responseCode, debugMessage);
    }
}
