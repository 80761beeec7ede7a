// Stand-in: Play Billing's ProductDetails, read from the JSON the store sends.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

import products.ProductPricing;

public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    // Only subscriptions carry offers; this app sells a one-time product.
    public final Object subscriptionOffers;
    private final ProductPricing offerDetails;

    public ProductInfo(String jsonText) throws JSONException {
        json = new JSONObject(jsonText);
        productId = json.getString("productId");
        productType = json.getString("type");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializeDocid", null);
        subscriptionOffers = json.optJSONArray("subscriptionOfferDetails");
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        // Keeps only the formatted price and the offer token. The library's one-time offer details
        // also read the price in micros and the currency code.
        offerDetails = offer == null ? null : new ProductPricing(offer.getString("formattedPrice"), offer.optString("offerIdToken", null));
    }

    public ProductPricing getOfferDetails() {
        return offerDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
