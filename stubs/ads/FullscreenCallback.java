// Stand-in: Google Mobile Ads' FullScreenContentCallback.
package ads;

import com.google.android.gms.internal.ads.rc;

public abstract class FullscreenCallback {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(rc adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }
}
