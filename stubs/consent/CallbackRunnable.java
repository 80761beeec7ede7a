// Stand-in: the User Messaging Platform's posted end of a privacy options request: code 0 no consent
// info, 1 no valid answer yet, 2 consent still required, 3 consent does not apply (not an error).
package consent;

import app.navigation.ConsentHandler;
import billing.BillingResult;

public final class CallbackRunnable implements Runnable {
    private final ConsentHandler consentHandler;
    private final int code;

    public CallbackRunnable(ConsentHandler consentHandler, int code) {
        this.consentHandler = consentHandler;
        this.code = code;
    }

    @Override
    public void run() {
        BillingResult error;
        switch (code) {
            case 0:
                error = new ConsentError("No consent information is available.", 1).toResult();
                break;
            case 1:
                error = new ConsentError("No valid response received yet.", 3).toResult();
                break;
            case 2:
                error = new ConsentError("Consent is still required: the consent form has not been answered.", 3).toResult();
                break;
            default:
                error = null;
        }
        consentHandler.handleConsentResult(error);
    }
}
