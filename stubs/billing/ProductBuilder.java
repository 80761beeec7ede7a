// Stand-in: Play Billing's QueryProductDetailsParams.Product builder.
package billing;

public final class ProductBuilder {
    public String productId;
    public String productType;
}
