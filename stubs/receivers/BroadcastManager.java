// Stand-in: Play Billing's holder of the purchases listener and the receivers through which the
// purchase screen reports back (purchases updated, and alternative billing, unused here).
package receivers;

import android.content.Context;

import billing.PurchasesReceiver;
import listeners.BillingListener;

public final class BroadcastManager {
    public final Context context;
    public final BillingListener listener;
    public final PurchasesReceiver purchasesReceiver;
    public final PurchasesReceiver secondaryReceiver;

    public BroadcastManager(Context context, BillingListener listener) {
        this.context = context;
        this.listener = listener;
        this.purchasesReceiver = new PurchasesReceiver(this, "com.android.vending.billing.PURCHASES_UPDATED");
        this.secondaryReceiver = new PurchasesReceiver(this, "com.android.vending.billing.ALTERNATIVE_BILLING");
        purchasesReceiver.register(context);
        secondaryReceiver.register(context);
    }
}
