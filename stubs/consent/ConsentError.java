// Stand-in: the User Messaging Platform's internal error, which becomes the FormError the app's
// listeners receive.
package consent;

import billing.BillingResult;

public final class ConsentError extends Exception {
    private final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public BillingResult toResult() {
        return new BillingResult(code, getMessage());
    }
}
