// Stand-in: Play Billing's QueryPurchasesParams builder.
package purchases;

public final class QueryBuilder {
    public String productType;

    public QueryBuilder(int unused) {
    }
}
