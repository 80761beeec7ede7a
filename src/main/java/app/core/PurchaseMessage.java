/*
 * Supplies log text about a purchase list. Kind 0 reports the list's size and any other kind
 * prints the list itself. Only the list reference is stored, so invoke shows the list's contents
 * at the time it runs.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseMessage extends Lambda<Object> implements Function0<Object> {
    // Selects which message this instance produces.
    public final int kind;
    public final List purchases;

    public PurchaseMessage(int kind, List purchases) {
        super(0);
        this.kind = kind;
        this.purchases = purchases;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return "processPurchases, count: {" + purchases.size() + "}";
            }
            default:
        }
        return "Details List: " + purchases;
    }
}
