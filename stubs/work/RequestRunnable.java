// Stand-in: the User Messaging Platform's consent info request (kind 4), run off the main thread against
// a stand-in server (see ConsentInfo.requireConsentForTests); the answer is applied on the main thread.
package work;

import android.app.Activity;
import android.content.SharedPreferences;

import billing.BillingResult;
import cache.BoundedCache;
import consent.ConsentComponent;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.FormSpec;
import consent.MainThread;
import consentlisteners.ConsentUpdateFailureListener;
import consentlisteners.ConsentUpdateSuccessListener;

public final class RequestRunnable implements Runnable {
    // The IAB TCF v2 purposes the stand-in server's form asks about.
    private static final int PURPOSES = 11;

    private final ConsentComponent component;
    private final ConsentUpdateSuccessListener onSuccess;
    private final ConsentUpdateFailureListener onFailure;

    public RequestRunnable(ConsentComponent component, Activity activity, BoundedCache params, ConsentUpdateSuccessListener onSuccess, ConsentUpdateFailureListener onFailure, int kind, boolean fromApp) {
        this.component = component;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        ConsentInfo consentInfo = (ConsentInfo) component.consentInformationProvider.get();
        int status;
        try {
            SharedPreferences dataStore = (SharedPreferences) component.dataStoreProvider.get();
            // No request leaves the device, and the activity, the request parameters, kind and
            // fromApp are all ignored; the status comes only from this local switch and whether
            // the stored publisher consent key exists.
            if (!ConsentInfo.isConsentRequiredByServer()) {
                status = 1;
            } else {
                status = dataStore.contains("IABTCF_PublisherConsent") ? 3 : 2;
            }
        } catch (RuntimeException e) {
            BillingResult error = new ConsentError("Consent information could not be read: " + e.getMessage(), 1).toResult();
            MainThread.handler.post(() -> onFailure.onConsentUpdateFailed(error));
            return;
        }
        MainThread.handler.post(() -> {
            consentInfo.setConsentStatus(status);
            consentInfo.formLoader.pendingForm.set(new FormSpec(PURPOSES));
            onSuccess.onConsentUpdated();
        });
    }
}
