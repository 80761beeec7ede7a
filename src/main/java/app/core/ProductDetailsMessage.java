/*
 * Supplies product details log text holding the product count. Every kind gives the same text,
 * e.g. count 2 gives "onProductDetailsResponse: 2". Note that the constructor takes the count
 * first and the kind second.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductDetailsMessage extends Lambda<Object> implements Function0<Object> {
    // Selects which message this instance produces.
    public final int kind;
    public final int productCount;

    public ProductDetailsMessage(int productCount, int kind) {
        super(0);
        this.kind = kind;
        this.productCount = productCount;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return "onProductDetailsResponse: " + productCount;
            }
            default:
        }
        return "onProductDetailsResponse: " + productCount;
    }
}
