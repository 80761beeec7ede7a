/*
 * Handles the result of acknowledging a purchase, keeping the acknowledge flag given at
 * construction. Every result is logged. Code 0 sends an analytics event and records the purchase
 * with the flag, while any other code ends the purchase flow only when the flag is true.
 */
package app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

import results.BillingResult;
import logging.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAcknowledger {
    public final boolean acknowledge;

    public PurchaseAcknowledger(boolean acknowledge) {
        this.acknowledge = acknowledge;
    }

    public final void onAcknowledgeResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int n = billingResult.responseCode;
        String string = billingResult.debugMessage;
        Intrinsics.checkNotNullExpressionValue(string, "getDebugMessage(...)");
        DebugLogger.log(PurchaseManager.instance, new AcknowledgePurchaseMessage(string, n));
        boolean bl = this.acknowledge;
        // For example, code 0 with acknowledge true logs, sends purchase_acknowledged and calls
        // recordPurchase(true). Code 3 with acknowledge false only logs.
        if (n == 0) {
            FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("purchase_acknowledged", null);
                PurchaseManager.recordPurchase(bl);
            } else {
                // Throws when analytics was never assigned, so recordPurchase is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else if (bl) {
            PurchaseManager.broadcastPurchaseEnded();
        }
    }
}
