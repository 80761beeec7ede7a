// Stand-in: Play Billing's QueryProductDetailsParams builder.
package builders;

public final class ParamsBuilder {
    public Object productList;

    public ParamsBuilder(int unused) {
    }
}
