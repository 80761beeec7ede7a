// Stand-in: the calls the billing client makes on the Play Store's billing service once bound.
// Each answer is a Bundle with RESPONSE_CODE (0 is OK) and, on failure, DEBUG_MESSAGE.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface InAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.InAppBillingService";

    // 0 when the store supports this API version for the product type.
    int isBillingSupported(int apiVersion, String packageName, String type);

    // DETAILS_LIST: the JSON of each product named in ITEM_ID_LIST that the store sells.
    Bundle getProductDetails(int apiVersion, String packageName, String type, Bundle request);

    // BUY_INTENT: the store's purchase screen for the product.
    Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extras);

    // INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST: the purchases the user owns.
    Bundle getPurchases(int apiVersion, String packageName, String type, Bundle extras);

    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extras);

    final class Stub {
        public static InAppBillingService asInterface(IBinder binder) {
            return binder == null ? null : (InAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
