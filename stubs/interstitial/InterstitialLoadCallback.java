// Stand-in: Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import ads.LoadError;

public abstract class InterstitialLoadCallback {
    public void onAdFailedToLoad(LoadError adError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
