// Stand-in: Play Billing's QueryProductDetailsParams.Product.
package billing;

public final class ProductQuery {
    public final String productId;
    public final String productType;

    /**
     * Accepts a null product id or type, unlike Play Billing, whose Product builder throws when
     * either is missing.
     */
    public ProductQuery(ProductBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
