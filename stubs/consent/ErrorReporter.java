// Stand-in: the User Messaging Platform's error reporter: writes a form error to the Android log.
package consent;

import android.util.Log;

import billing.BillingResult;

public final class ErrorReporter {
    public void report(BillingResult error) {
        Log.w("UserMessagingPlatform", "Form error " + error.getErrorCode() + ": " + error.getMessage());
    }
}
