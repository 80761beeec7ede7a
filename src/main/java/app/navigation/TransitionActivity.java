package app.navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A screen opened from a menu button. Its background (the expanding view) grows out of the
 * button, whose size comes as start_width and start_height; its title (the sliding view) flies
 * off; then the animated views slide in from the right. Closing plays it backwards.
 */
public class TransitionActivity extends BaseActivity {
    public final ArrayList<View> animatedViews = new ArrayList<>();
    public AnimationPosition animationPosition = AnimationPosition.Top;
    public TextView animationText;
    public float startWidth;
    public float startHeight;
    // Set once the background has grown; closing waits for it.
    public boolean entered;
    private View expandingView;
    private boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startWidth = getIntent().getIntExtra("start_width", 0);
        startHeight = getIntent().getIntExtra("start_height", 0);
    }

    public final View getExpandingView() {
        return expandingView;
    }

    public final void setBackgroundView(View view) {
        expandingView = view;
    }

    public final TextView getSlidingView() {
        return animationText;
    }

    /**
     * The vertical offset from the screen's centre to the button's: the button is at the top or
     * the bottom edge.
     */
    public final float getStartTranslationY(float height) {
        float offset = height / 2 - startHeight / 2;
        return animationPosition == AnimationPosition.Top ? -offset : offset;
    }

    public final void runEntryAnimation() {
        View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAnimListener(content, this, 1));
    }

    /**
     * Slides the views out to the right and shrinks the background back into the button, then
     * finishes.
     */
    public final void closeAnimated() {
        if (!entered || closing) {
            return;
        }
        closing = true;
        float width = getWindow().getDecorView().getWidth();
        float height = getWindow().getDecorView().getHeight();
        for (View view : animatedViews) {
            view.animate().translationX(width).setDuration(200L);
        }
        expandingView.animate()
                .scaleX(startWidth / width)
                .scaleY(startHeight / height)
                .translationX(startWidth / 2 - width / 2)
                .translationY(getStartTranslationY(height))
                .setDuration(200L)
                .withEndAction(new TransitionRunnable(this, 4));
    }
}
