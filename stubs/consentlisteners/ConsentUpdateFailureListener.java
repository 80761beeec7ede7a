// Stand-in: the User Messaging Platform's OnConsentInfoUpdateFailureListener.
package consentlisteners;

import billing.BillingResult;

public interface ConsentUpdateFailureListener {
    void onConsentUpdateFailed(BillingResult error);
}
