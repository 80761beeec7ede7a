// Stand-in: two Play Billing parameter objects merged under one renamed name: the query of owned
// purchases of a product type, and the acknowledgement of a purchase token.
package requests;

import purchases.QueryBuilder;

public final class RequestParams {
    public String productType;
    public String purchaseToken;

    public RequestParams(QueryBuilder builder) {
        this.productType = builder.productType;
    }

    public RequestParams(int unused) {
    }
}
