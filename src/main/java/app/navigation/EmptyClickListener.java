/*
 * Click listener whose onClick only reads the MainActivity.Companion cache into a local and
 * changes no state, so a click has no visible effect.
 */
package app.navigation;

import android.view.View;

import cache.BoundedCache;
import com.vellaren.wouldyourather.ui.activities.MainActivity;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BoundedCache cache = MainActivity.Companion;
    }
}
