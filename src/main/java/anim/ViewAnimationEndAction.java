package anim;

import android.view.View;

/**
 * Hides a view that has slid off screen: mode 1 keeps its place in the layout, mode 2 gives it
 * up.
 */
public final class ViewAnimationEndAction implements Runnable {
    public final View view;
    public final int mode;

    public ViewAnimationEndAction(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        view.setVisibility(mode == 1 ? View.INVISIBLE : View.GONE);
    }
}
