package listeners;

import android.view.View;

import app.navigation.TransitionActivity;

/**
 * A screen's own buttons; mode 3 is the close button of a screen opened from a menu button.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final TransitionActivity activity;
    public final int mode;

    public ActivityClickListener(TransitionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        activity.closeAnimated();
    }
}
