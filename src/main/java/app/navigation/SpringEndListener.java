package app.navigation;

import androidx.dynamicanimation.animation.DynamicAnimation;

import com.vellaren.wouldyourather.ui.activities.MainActivity;

/**
 * Ends of the main screen's spring animations: mode 0 the next-question label, mode 1 the
 * bottom statement, each handed to StartupTask's matching mode.
 */
public final class SpringEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final MainActivity activity;
    public final int mode;

    public SpringEndListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        new StartupTask(activity, mode).onDone();
    }
}
