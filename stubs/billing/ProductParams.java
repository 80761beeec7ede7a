// Stand-in: Play Billing's ProductDetailsParams (one product of a purchase, with its offer token).
package billing;

import com.google.android.gms.internal.measurement.N1;

public final class ProductParams {
    public final ProductInfo details;
    public final String offerToken;

    public ProductParams(N1 builder) {
        this.details = (ProductInfo) builder.t;
        this.offerToken = (String) builder.u_3;
    }
}
