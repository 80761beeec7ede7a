/*
 * A single BroadcastReceiver class whose mode field picks the handler in onReceive. Modes 0 and 1
 * log a status and ask AdManager's shared instance to load an interstitial. Mode 2 posts
 * ScheduledTask(1) to the main thread, and mode 3 records the HDMI audio plug state in a static
 * field. Any other mode marks ad debug logging as stale and reloads the debug settings. AdManager
 * creates the receivers for modes 0 and 1.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.f0_2;

import adsutil.AdDebugLogging;
import adsutil.AdsLog;
import debug.DebugSettings;
import logging.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventReceiver extends BroadcastReceiver {
    // Selects which broadcast this receiver handles.
    public final int mode;

    public AdEventReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (mode) {
            default: {
                // Both flags are cleared inside the same synchronized block, so they are reset
                // together while the shared lock is held.
                synchronized (AdDebugLogging.lock) {
                    AdDebugLogging.cached = false;
                    AdDebugLogging.enabled = false;
                    AdsLog.logInfo("Ad debug logging enablement is out of date.");
                }
                DebugSettings.refresh(context);
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                AdManager adManager = AdManager.instance;
                DebugLogger.log(adManager, StatusMessage.remoteConfigUpdated);
                adManager.loadInterstitialAd();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                AdManager adManager = AdManager.instance;
                DebugLogger.log(adManager, StatusMessage.mobileAdsInitialized);
                adManager.loadInterstitialAd();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                // The task runs later on the main thread, not inside this receiver callback.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ScheduledTask(1));
                return;
            }
            // Mode 3 leaves the switch and reaches the HDMI check below, because every other case
            // returns before it.
            case 3: 
        }
        if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
            // A missing extra gives -1, and like any value other than 0 or 1 it leaves f0_2.b
            // unchanged.
            int n = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
            if (n == 0) {
                f0_2.b = 1;
            } else if (n == 1) {
                f0_2.b = 2;
            }
        }
    }
}
