// Stand-in: the User Messaging Platform's FormError under its renamed name: an error code (1
// internal error, 2 internet error, 3 invalid operation, 4 time-out) and a message.
package billing;

public final class BillingResult {
    private final int errorCode;
    private final String message;

    public BillingResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
