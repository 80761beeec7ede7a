package app.navigation;

import android.view.View;

/**
 * Steps of a TransitionActivity's animations, by type: 1 the title has flown off, 2 the
 * background has grown, 3 the views slide in, 4 the close has played and the screen finishes.
 */
public final class TransitionRunnable implements Runnable {
    public final int type;
    public final TransitionActivity activity;

    public TransitionRunnable(TransitionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:
                activity.getSlidingView().setAlpha(0.0f);
                return;
            case 2:
                activity.entered = true;
                return;
            case 3:
                for (View view : activity.animatedViews) {
                    view.animate().translationX(0.0f).setDuration(250L);
                }
                return;
            default:
                activity.finish();
                activity.overridePendingTransition(0, 0);
        }
    }
}
