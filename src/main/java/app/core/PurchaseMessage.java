package app.core;

import java.util.Collection;
import java.util.List;

import format.Texts;
import functions.Invokable;
import runtime.LambdaBase;

/**
 * Kind 0 logs the list size and needs a non-null list. Other kinds log the list's toString, which
 * prints "null" for a null list.
 */
public final class PurchaseMessage extends LambdaBase implements Invokable {
    // Selects which message this instance produces.
    public final int kind;
    public final List purchases;

    public PurchaseMessage(int n, List list) {
        super(0);
        kind = n;
        purchases = list;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return Texts.wrap(((Collection)purchases).size(), "processPurchases, count: {", "}");
            }
            default:
        }
        return "Details List: " + purchases;
    }
}
