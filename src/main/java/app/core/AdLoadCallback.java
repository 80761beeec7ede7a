/*
 * Receives the result of the interstitial load started by AdManager.loadInterstitialAd and records
 * it in AdManager's static fields. Both outcomes clear AdManager.loading so a later load call can
 * go ahead. A failure also drops any stored ad.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.wa;

import ads.LoadError;
import adsutil.AdsLog;
import interstitial.InterstitialAdHandle;
import interstitial.InterstitialLoadCallback;
import logging.DebugLogger;
import remoteads.ContentCallbackAdapter;
import remoteads.RemoteInterstitial;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback extends InterstitialLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadError adError) {
        DebugLogger.log(AdManager.instance, new AdLoadErrorMessage(adError, 0));
        AdManager.interstitialAd = null;
        AdManager.loading = false;
    }

    @Override
    public void onAdLoaded(Object object) {
        InterstitialAdHandle ad = (InterstitialAdHandle)object;
        Intrinsics.checkNotNullParameter(ad, "ad");
        DebugLogger.log(AdManager.instance, StatusMessage.adLoaded);
        AdManager.interstitialAd = ad;
        FullscreenAdCallback callback = new FullscreenAdCallback();
        // Casting to wa reaches its c field, the remote interstitial, where the
        // FullscreenAdCallback is attached so that show, dismiss and click events are handled.
        wa adImpl = (wa)ad;
        RemoteInterstitial remote = adImpl.c;
        try {
            if (remote != null) {
                remote.setContentCallback(new ContentCallbackAdapter(callback));
            }
        }
        catch (RemoteException remoteException) {
            AdsLog.logError("#007 Could not call remote method.", remoteException);
        }
        // This is cleared only after the ad is stored, so a following loadInterstitialAd call
        // returns early because interstitialAd is non-null.
        AdManager.loading = false;
    }
}
