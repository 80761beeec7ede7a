// Stand-in: the User Messaging Platform's ConsentInformation. Status: 0 unknown, 1 not required,
// 2 required, 3 obtained. Its server requires consent only after requireConsentForTests(true).
package consent;

import android.app.Activity;

import cache.BoundedCache;
import consentlisteners.ConsentUpdateFailureListener;
import consentlisteners.ConsentUpdateSuccessListener;
import work.RequestRunnable;

public final class ConsentInfo implements ump.ConsentInfo {
    private static volatile boolean consentRequiredByServer;

    public final Object lock = new Object();
    public final ConsentComponent component;
    public final FormLoader formLoader;
    // The request parameters of the last update, kept for a retry.
    public BoundedCache requestCache;
    public boolean retryInProgress;
    private boolean updateCalled;
    private int status;

    ConsentInfo(ConsentComponent component) {
        this.component = component;
        this.formLoader = (FormLoader) component.formLoaderProvider.get();
    }

    /** The stand-in server's answer from now on: consent required (until answered) or not. */
    public static void requireConsentForTests(boolean required) {
        consentRequiredByServer = required;
    }

    public static boolean isConsentRequiredByServer() {
        return consentRequiredByServer;
    }

    /** Asks the server off the main thread; the listeners hear back on the main thread. */
    public void requestConsentInfoUpdate(Activity activity, BoundedCache params, ConsentUpdateSuccessListener onSuccess, ConsentUpdateFailureListener onFailure) {
        synchronized (lock) {
            updateCalled = true;
            requestCache = params;
        }
        component.executor.execute(new RequestRunnable(component, activity, params, onSuccess, onFailure, 4, true));
    }

    @Override
    public int getConsentStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void setConsentStatus(int status) {
        synchronized (lock) {
            this.status = status;
        }
    }

    @Override
    public boolean canRequestAds() {
        int current = getConsentStatus();
        return current == 1 || current == 3;
    }

    public boolean isConsentObtained() {
        return getConsentStatus() == 3;
    }

    public boolean isUpdateCalled() {
        synchronized (lock) {
            return updateCalled;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return retryInProgress;
        }
    }

    public void setRetryInProgress(boolean inProgress) {
        synchronized (lock) {
            retryInProgress = inProgress;
        }
    }
}
