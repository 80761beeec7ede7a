// Stand-in: Play Billing's diagnostics entry for a successful operation.
package com.google.android.gms.internal.play_billing;

public final class H0_2 {
    public final int operation;

    public H0_2(int operation) {
        this.operation = operation;
    }
}
