// Stand-in: Google Mobile Ads' AdRequest.
package ads;

import builders.RequestBuilder;

public final class AdRequestSpec {
    public AdRequestSpec(RequestBuilder builder) {
    }
}
