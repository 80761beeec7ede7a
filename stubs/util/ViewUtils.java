// Stand-in: two User Messaging Platform callbacks merged under a renamed name: kind 27 passes a form
// error to the consent handler; kind 28, a retry request's success side, ends the retry.
package util;

import app.navigation.ConsentHandler;
import billing.BillingResult;
import consent.ConsentInfo;
import consentlisteners.ConsentUpdateSuccessListener;

public final class ViewUtils implements ConsentUpdateSuccessListener {
    private final Object target;

    public ViewUtils(Object target, int kind) {
        this.target = target;
    }

    public void handleError(BillingResult error) {
        ((ConsentHandler) target).handleConsentResult(error);
    }

    @Override
    public void onConsentUpdated() {
        ((ConsentInfo) target).setRetryInProgress(false);
    }
}
