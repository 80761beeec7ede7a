// Stand-in: Google Mobile Ads' AdRequest builder.
package builders;

public final class RequestBuilder {
    public RequestBuilder(int unused) {
    }
}
