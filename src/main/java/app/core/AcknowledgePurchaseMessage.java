/*
 * Supplies the text of a billing acknowledge result through invoke, joining the code and debug
 * text that were captured at construction. For example, code 0 with "OK" gives
 * "acknowledgePurchase: 0 OK".
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AcknowledgePurchaseMessage extends Lambda<Object> implements Function0<Object> {
    public final int responseCode;
    public final String message;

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
