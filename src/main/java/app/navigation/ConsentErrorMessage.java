package app.navigation;

import billing.BillingResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a consent error. Kind 0 is the consent form error at start, 1 the failed consent info
 * update, and any other kind the privacy options form error.
 */
public final class ConsentErrorMessage extends Lambda<Object> implements Function0<Object> {
    public final BillingResult error;
    // Selects which message this instance produces.
    public final int kind;

    public ConsentErrorMessage(BillingResult billingResult, int n) {
        super(0);
        error = billingResult;
        kind = n;
    }

    @Override
    public Object invoke() {
        String detail = error.getErrorCode() + " " + error.getMessage();
        switch (kind) {
            case 0: {
                return "Consent form error: " + detail;
            }
            case 1: {
                return "Consent info update failed: " + detail;
            }
            default:
        }
        return "Privacy options form error: " + detail;
    }
}
