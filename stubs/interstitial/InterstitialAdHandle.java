// Stand-in: Google Mobile Ads' InterstitialAd. Plain: loading always gives an ad, on the main
// thread, and the ad is a blank placeholder that can be closed.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.wa;

import ads.AdRequestSpec;
import remoteads.RemoteInterstitial;

public abstract class InterstitialAdHandle {
    public static void load(Context context, String adUnitId, AdRequestSpec request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new wa(new RemoteInterstitial())));
    }

    public abstract void show(Activity activity);
}
