// Stand-in: Play Billing's QueryProductDetailsParams.
package queries;

import java.util.List;

import builders.ParamsBuilder;

public final class ProductDetailsQuery {
    public final List productList;

    public ProductDetailsQuery(ParamsBuilder builder) {
        // Takes the list unchecked; Play Billing rejects mixed product types.
        this.productList = (List) builder.productList;
    }
}
