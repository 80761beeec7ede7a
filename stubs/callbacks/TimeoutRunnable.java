// Stand-in: Play Billing's report of a store call that timed out, merged under one renamed name;
// mode 10 reports to a product details listener, 11 to a purchase acknowledger.
package callbacks;

import java.util.ArrayList;

import app.core.PurchaseAcknowledger;
import billing.BillingResults;
import billing.PlayBillingClient;
import listeners.BillingListener;

public final class TimeoutRunnable implements Runnable {
    private final int mode;
    private final Object listener;

    public TimeoutRunnable(PlayBillingClient client, int mode, Object listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (mode == 11) {
            ((PurchaseAcknowledger) listener).onAcknowledgeResult(BillingResults.SERVICE_TIMEOUT);
        } else {
            ((BillingListener) listener).onResult(BillingResults.SERVICE_TIMEOUT, new ArrayList());
        }
    }
}
