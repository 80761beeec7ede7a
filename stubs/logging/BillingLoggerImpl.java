// Stand-in: Play Billing's diagnostics logger; writes each entry to the Android log.
package logging;

import android.util.Log;

import billing.BillingLogger;
import com.google.android.gms.internal.play_billing.E0_2;
import com.google.android.gms.internal.play_billing.H0_2;

public final class BillingLoggerImpl implements BillingLogger {
    public void logFailure(E0_2 entry) {
        Log.w("BillingClient", "operation " + entry.operation + " failed (reason " + entry.reason + "): " + entry.result);
    }

    public void logSuccess(H0_2 entry) {
        Log.d("BillingClient", "operation " + entry.operation + " succeeded");
    }
}
