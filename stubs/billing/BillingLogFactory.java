// Stand-in: Play Billing's builder of diagnostics entries.
package billing;

import com.google.android.gms.internal.play_billing.E0_2;
import com.google.android.gms.internal.play_billing.H0_2;

import results.BillingResult;

public final class BillingLogFactory {
    public static E0_2 failure(int reason, int operation, BillingResult result) {
        return new E0_2(reason, operation, result);
    }

    public static H0_2 success(int operation) {
        return new H0_2(operation);
    }
}
