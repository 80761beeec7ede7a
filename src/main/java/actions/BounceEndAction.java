package actions;

import android.view.View;

/**
 * Ends a button's bounce: it shrinks back to its own size.
 */
public final class BounceEndAction implements Runnable {
    public final View view;
    public final int mode;

    public BounceEndAction(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
    }
}
