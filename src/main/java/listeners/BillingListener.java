package listeners;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.play_billing.E_2;

import java.util.List;

import app.core.ProductDetailsMessage;
import app.core.PurchaseManager;
import app.core.PurchaseMessage;
import app.core.StatusMessage;
import billing.ProductInfo;
import logging.DebugLogger;
import results.BillingResult;

/**
 * The billing callbacks, told apart by mode: 21 purchases updated by a purchase flow, 22 the
 * product details answer, 23 the owned purchases found at start.
 */
public final class BillingListener {
    public final int mode;

    public BillingListener(int mode) {
        this.mode = mode;
    }

    public final void onResult(BillingResult billingResult, List list) {
        PurchaseManager purchaseManager = PurchaseManager.instance;
        switch (mode) {
            case 21: {
                int responseCode = billingResult.responseCode;
                if (responseCode == 0 && list != null) {
                    purchaseManager.onPurchasesUpdated(list, true);
                    return;
                }
                // Every other answer ends the purchase flow without a purchase.
                if (responseCode == 0) {
                    DebugLogger.log(purchaseManager, StatusMessage.successfulPurchaseNullList);
                } else if (responseCode == 1) {
                    DebugLogger.log(purchaseManager, StatusMessage.purchaseCanceled);
                } else if (responseCode == 7) {
                    DebugLogger.log(purchaseManager, StatusMessage.alreadyOwned);
                }
                PurchaseManager.broadcastPurchaseEnded();
                return;
            }
            case 22: {
                onProductDetailsResult(billingResult, list);
                return;
            }
            default: {
                // A restore: an owned pack is recorded, a stored flag without one is cleared.
                if (billingResult.responseCode == 0) {
                    purchaseManager.onPurchasesUpdated(list, false);
                } else {
                    DebugLogger.log(purchaseManager, StatusMessage.queryPurchasesFailed);
                }
            }
        }
    }

    /**
     * Keeps the premium pack's details for the upgrade screens and tells them it is loaded.
     */
    public static void onProductDetailsResult(BillingResult billingResult, List list) {
        PurchaseManager purchaseManager = PurchaseManager.instance;
        DebugLogger.log(purchaseManager, new ProductDetailsMessage(list.size(), 0));
        if (billingResult.responseCode != 0) {
            return;
        }
        DebugLogger.log(purchaseManager, StatusMessage.productDetailsOk);
        DebugLogger.log(purchaseManager, new PurchaseMessage(1, list));
        for (Object details : list) {
            if ("com.vellaren.wouldyourather.premium_pack".equals(((ProductInfo) details).productId)) {
                PurchaseManager.selectedProductDetails = (ProductInfo) details;
                LocalBroadcastManager.getInstance(E_2.f()).sendBroadcast(new Intent("purchase_product_loaded"));
            }
        }
    }
}
