// Stand-in: Play Billing's diagnostics entry for a failed operation.
package com.google.android.gms.internal.play_billing;

import results.BillingResult;

public final class E0_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public E0_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }
}
