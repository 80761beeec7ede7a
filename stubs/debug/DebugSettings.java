// Stand-in: Google Mobile Ads' debug settings; refreshing re-reads the debug-logging switch.
package debug;

import android.content.Context;
import android.provider.Settings;

import adsutil.AdDebugLogging;

public final class DebugSettings {
    public static void refresh(Context context) {
        boolean enabled = Settings.Global.getInt(context.getContentResolver(), "debug.ads.logging", 0) == 1;
        synchronized (AdDebugLogging.lock) {
            AdDebugLogging.enabled = enabled;
            AdDebugLogging.cached = true;
        }
    }
}
