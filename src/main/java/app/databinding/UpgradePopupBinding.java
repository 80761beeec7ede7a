/*
 * Bundles the upgrade popup's views: the popup card, three feature rows of a checkmark and a text
 * each, the upgrade button, a progress bar, the button container and the close button. The
 * constructor stores the eighteen references given, in field order, with no lookups or null
 * checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellaren.wouldyourather.ui.views.BouncyButton;

/**
 * View binding of the upgrade popup's layout.
 */
public final class UpgradePopupBinding {
    public final ConstraintLayout rootView;
    /**
     * IconScaleRunnable slides this to translationX 0 over 300 ms at the end of the popup's entry.
     */
    public final RelativeLayout buttonContainer;
    public final TextView closeButton;
    /**
     * The view the buy button's pulse scales; PopupDelayedAction's mode 3 returns it to scale 1
     * over 75 ms.
     */
    public final ConstraintLayout popupLayout;
    public final TextView descriptionText;
    public final ConstraintLayout featuresContainer;
    public final ImageView firstCheckmark;
    public final TextView firstFeatureText;
    public final ImageView imageStars;
    /**
     * IconScaleRunnable shrinks this back to scale 1 to end the entry animation.
     */
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final BouncyButton upgradeButton;
    public final ImageView secondCheckmark;
    public final TextView secondFeatureText;
    public final ImageView thirdCheckmark;
    public final TextView thirdFeatureText;
    public final TextView titleText;
    public final View backgroundView;

    /**
     * Many adjacent parameters share a type, such as the checkmark ImageViews and feature
     * TextViews, so a swapped argument compiles silently.
     */
    public UpgradePopupBinding(ConstraintLayout rootView, RelativeLayout buttonContainer, TextView closeButton, ConstraintLayout popupLayout, TextView descriptionText, ConstraintLayout featuresContainer, ImageView firstCheckmark, TextView firstFeatureText, ImageView imageStars, ImageView imageView, ProgressBar progressBar, BouncyButton upgradeButton, ImageView secondCheckmark, TextView secondFeatureText, ImageView thirdCheckmark, TextView thirdFeatureText, TextView titleText, View backgroundView) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.popupLayout = popupLayout;
        this.descriptionText = descriptionText;
        this.featuresContainer = featuresContainer;
        this.firstCheckmark = firstCheckmark;
        this.firstFeatureText = firstFeatureText;
        this.imageStars = imageStars;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.upgradeButton = upgradeButton;
        this.secondCheckmark = secondCheckmark;
        this.secondFeatureText = secondFeatureText;
        this.thirdCheckmark = thirdCheckmark;
        this.thirdFeatureText = thirdFeatureText;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
    }
}
