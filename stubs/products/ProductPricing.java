// Stand-in: Play Billing's one-time purchase offer of a product (its shown price and offer token).
package products;

public final class ProductPricing {
    public final String formattedPrice;
    public final String offerToken;

    public ProductPricing(String formattedPrice, String offerToken) {
        this.formattedPrice = formattedPrice;
        this.offerToken = offerToken;
    }
}
