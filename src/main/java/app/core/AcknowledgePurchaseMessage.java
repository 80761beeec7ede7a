package app.core;

import functions.Invokable;
import runtime.LambdaBase;

public final class AcknowledgePurchaseMessage extends LambdaBase implements Invokable {
    public final int responseCode;
    public final String message;

    /**
     * The constructor takes the message first, but invoke prints the code first. For example, code
     * 0 with message "done" gives "acknowledgePurchase: 0 done".
     */
    public AcknowledgePurchaseMessage(String message, int responseCode) {
        super(0);
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public Object invoke() {
        return "acknowledgePurchase: " + this.responseCode + " " + this.message;
    }
}
