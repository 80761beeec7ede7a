// Stand-in: Play Billing's client. It binds to the Play Store's billing service (see
// BillingServiceConnection), runs service calls on a background thread and hands results to the
// main thread. Connection states: 0 disconnected, 1 connecting, 2 connected, 3 closed.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import android.os.Bundle;

import listeners.BillingListener;
import receivers.BroadcastManager;
import requests.RequestParams;
import results.BillingResult;

public class PlayBillingClient {
    public final Context context;
    public final String libraryVersion = "7.1.1";
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public final BillingLogger logger = new logging.BillingLoggerImpl();
    public final BroadcastManager broadcastManager;
    public volatile int state;
    public BillingServiceConnection serviceConnection;
    public volatile InAppBillingService service;
    public ExecutorService executor;

    // Features the connected store supports; set by BillingServiceConnection.
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokensSupported;
    public boolean apiVersion9Supported;
    public boolean apiVersion15Supported;
    public boolean alternativeBillingEnabled;

    public PlayBillingClient(Context context, BillingListener purchasesListener) {
        this.context = context.getApplicationContext();
        this.broadcastManager = new BroadcastManager(this.context, purchasesListener);
    }

    public boolean isReady() {
        return state == 2 && service != null;
    }

    public BillingResult currentResult() {
        return state == 0 || state == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.OK;
    }

    public Handler resolveHandler() {
        return Looper.myLooper() == null ? callbackHandler : new Handler(Looper.myLooper());
    }

    // A launch that fails before reaching the store is reported to the purchases listener.
    public void reportLaunchResult(BillingResult result) {
        BillingListener listener = broadcastManager.listener;
        callbackHandler.post(() -> listener.onResult(result, null));
    }

    /**
     * Runs task on the background executor. If it has not finished after timeoutMs, it is
     * cancelled and onTimeout runs on handler. Returns null when the task could not be scheduled.
     */
    public synchronized Future executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        try {
            Future future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    public void queryPurchasesAsync(RequestParams params, BillingListener listener) {
        if (!isReady()) {
            listener.onResult(BillingResults.SERVICE_DISCONNECTED, new ArrayList());
            return;
        }
        // Makes one getPurchases call with no continuation token, so only the first page is read.
        // The library keeps calling while a response carries INAPP_CONTINUATION_TOKEN.
        Future future = executeAsync(() -> {
            Bundle response = service.getPurchases(9, context.getPackageName(), params.productType, new Bundle());
            int code = response.getInt("RESPONSE_CODE");
            List<Purchase> purchases = new ArrayList<>();
            if (code == 0) {
                ArrayList<String> data = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The library turns a response with a missing data or signature list into an
                // error; here both lists are read as given.
                for (int i = 0; i < data.size(); i++) {
                    purchases.add(new Purchase(data.get(i), signatures.get(i)));
                }
            }
            BillingResult result = BillingResults.create(response.getString("DEBUG_MESSAGE", ""), code);
            callbackHandler.post(() -> listener.onResult(result, purchases));
            return null;
        }, 30000L, () -> listener.onResult(BillingResults.SERVICE_TIMEOUT, new ArrayList()), resolveHandler());
        if (future == null) {
            listener.onResult(currentResult(), new ArrayList());
        }
    }
}
