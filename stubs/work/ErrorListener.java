// Stand-in: the User Messaging Platform's failure side of a retry request (kind 28): ends the
// retry and logs why it failed.
package work;

import android.util.Log;

import billing.BillingResult;
import consent.ConsentInfo;
import consentlisteners.ConsentUpdateFailureListener;

public final class ErrorListener implements ConsentUpdateFailureListener {
    private final ConsentInfo consentInfo;

    public ErrorListener(ConsentInfo consentInfo, int kind) {
        this.consentInfo = consentInfo;
    }

    @Override
    public void onConsentUpdateFailed(BillingResult error) {
        consentInfo.setRetryInProgress(false);
        Log.w("UserMessagingPlatform", "Retry request failed: " + error.getMessage());
    }
}
