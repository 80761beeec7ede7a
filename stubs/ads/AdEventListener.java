// Stand-in: Google Mobile Ads' AdListener for a banner.
package ads;

public abstract class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
