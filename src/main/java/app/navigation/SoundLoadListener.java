/*
 * Marks MainActivity's sound as loaded when SoundPool reports that a load finished.
 */
package app.navigation;

import android.media.SoundPool;

import cache.BoundedCache;
import com.vellaren.wouldyourather.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final MainActivity activity;

    public SoundLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        BoundedCache cache = MainActivity.Companion;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Set for every completion, whatever soundId or status is, including a non-zero status.
        mainActivity.isSoundLoaded = true;
    }
}
