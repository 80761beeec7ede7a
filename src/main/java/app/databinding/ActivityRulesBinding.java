/*
 * Holds the rules screen's views as final references so callers reach each one without a lookup.
 * The constructor only stores what it is given; nothing here inflates a layout or checks for null,
 * so the caller must supply views already found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the rules screen's layout.
 */
public final class ActivityRulesBinding {
    public final ConstraintLayout rootView;
    public final TextView animationText;
    public final View background;
    public final TextView closeButton;
    public final TextView descriptionText;
    public final TextView footerText;
    public final ImageView imageView;
    public final TextView titleText;

    /**
     * Arguments are stored in the order given; closeButton, descriptionText and footerText are
     * adjacent TextView parameters, so swapping two of them still compiles.
     */
    public ActivityRulesBinding(ConstraintLayout rootView, TextView animationText, View background, TextView closeButton, TextView descriptionText, TextView footerText, ImageView imageView, TextView titleText) {
        this.rootView = rootView;
        this.animationText = animationText;
        this.background = background;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
