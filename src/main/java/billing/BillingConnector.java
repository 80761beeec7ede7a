package billing;

import android.content.Context;

import app.core.PurchaseManager;

/**
 * The app's billing client. Purchase updates go to PurchaseManager.purchasesListener.
 */
public final class BillingConnector extends PlayBillingClient {
    public BillingConnector(Context context) {
        super(context, PurchaseManager.purchasesListener);
    }
}
