// Stand-in: a spring animation that brings a view's horizontal offset back to 0, under its
// renamed name; hands on to androidx's SpringAnimation. Its end listeners are kept in h.
package e0;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import java.util.ArrayList;

public final class f_2 {
    public final g j = new g();
    public final ArrayList<DynamicAnimation.OnAnimationEndListener> h = new ArrayList<>();
    private final SpringAnimation animation;

    public f_2(View view) {
        animation = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X);
        animation.setSpring(j.force);
        animation.addEndListener((ended, canceled, value, velocity) -> {
            for (DynamicAnimation.OnAnimationEndListener listener : new ArrayList<>(h)) {
                listener.onAnimationEnd(ended, canceled, value, velocity);
            }
        });
    }

    public void b() {
        animation.start();
    }
}
