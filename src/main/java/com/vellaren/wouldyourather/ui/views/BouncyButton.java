/*
 * Gives a clickable button a press-and-release bounce, shrinking it to 95% when pressed and
 * growing it to 105% when released, each over 100 ms, while touch handling itself stays with the
 * superclass.
 */
package com.vellaren.wouldyourather.ui.views;

import actions.BounceEndAction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

public class BouncyButton extends AppCompatButton {


    public BouncyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The superclass runs first, so click detection and the returned value are exactly those
        // of a plain button; the scaling is only visual.
        boolean handled = super.onTouchEvent(motionEvent);
        if (isClickable()) {
            Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
            // A null event, or any action other than down or up such as a move, leaves the current
            // scale alone.
            if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    animate().scaleX(1.05f).scaleY(1.05f).setDuration(100).withEndAction(new BounceEndAction(this, 5));
                }
            } else {
                animate().scaleX(0.95f).scaleY(0.95f).setDuration(100);
            }
        }
        return handled;
    }
}
