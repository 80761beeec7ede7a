// Stand-in: Play Billing's connection to the Play Store's billing service. Once bound it asks the
// store which features it supports, marks the client connected and reports setup to the app's
// state listener; a lost connection is reported as a disconnect.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

import app.core.PurchaseManager;
import results.BillingResult;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final PlayBillingClient client;
    public PurchaseManager listener;
    public boolean disconnected;

    public BillingServiceConnection(PlayBillingClient client, PurchaseManager listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        InAppBillingService service = InAppBillingService.Stub.asInterface(binder);
        if (service == null) {
            client.state = 0;
            report(BillingResults.BILLING_UNAVAILABLE);
            return;
        }
        client.service = service;
        client.executeAsync(() -> {
            String packageName = client.context.getPackageName();
            // Checks only API version 17 and then marks every feature supported. The library sets
            // each flag from the API versions it probes.
            int inApp = service.isBillingSupported(17, packageName, "inapp");
            BillingResult result;
            if (inApp == 0) {
                client.productDetailsSupported = true;
                client.offerTokensSupported = true;
                client.extraParamsSupported = true;
                client.multiItemSupported = true;
                client.apiVersion15Supported = true;
                client.apiVersion9Supported = true;
                client.subscriptionsSupported = service.isBillingSupported(17, packageName, "subs") == 0;
                client.state = 2;
                result = BillingResults.OK;
            } else {
                client.state = 0;
                client.service = null;
                result = BillingResults.BILLING_UNAVAILABLE;
            }
            client.callbackHandler.post(() -> report(result));
            return null;
        }, 30000L, () -> report(BillingResults.SERVICE_TIMEOUT), client.callbackHandler);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.state = 0;
        synchronized (lock) {
            if (listener == null || disconnected) {
                return;
            }
        }
        // The library calls the listener's onBillingServiceDisconnected here instead.
        PurchaseManager.endConnection();
    }

    private void report(BillingResult result) {
        synchronized (lock) {
            if (listener == null || disconnected) {
                return;
            }
        }
        // Reports to PurchaseManager's static method. The library calls onBillingSetupFinished on
        // the listener it holds.
        PurchaseManager.onBillingSetupFinished(result);
    }
}
