// Stand-in: Google Mobile Ads' loaded interstitial, which shows through its remote ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.InterstitialAdHandle;
import remoteads.RemoteInterstitial;

public final class wa extends InterstitialAdHandle {
    public final RemoteInterstitial c;

    public wa(RemoteInterstitial remote) {
        this.c = remote;
    }

    @Override
    public void show(Activity activity) {
        c.show(activity);
    }
}
