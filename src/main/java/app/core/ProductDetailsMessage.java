package app.core;

import functions.Invokable;
import runtime.LambdaBase;

public final class ProductDetailsMessage extends LambdaBase implements Invokable {
    // Selects which message this instance produces.
    public final int kind;
    public final int productCount;

    /**
     * Unlike the other messages, the count comes first and the kind second. Both kinds produce the
     * same text.
     */
    public ProductDetailsMessage(int n, int n2) {
        super(0);
        kind = n2;
        productCount = n;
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
