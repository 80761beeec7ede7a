/*
 * Bundles the upgrade screen's views, including the purchase button and a nested
 * UpgradeCompleteBinding for the layout shown after a purchase. The constructor stores each of the
 * twelve references as given, with no lookups or null checks, so the caller must find every view
 * first.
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
 * View binding of the upgrade screen's layout.
 */
public final class ActivitySettingsBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout buttonContainer;
    public final TextView closeButton;
    public final ConstraintLayout featuresContainer;
    public final TextView statementsText;
    public final ImageView imageStars;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final BouncyButton purchaseButton;
    public final TextView titleText;
    public final View backgroundView;
    /**
     * A binding rather than a View; UpgradeCompleteBinding.bind builds it and fails at once if its
     * button is absent.
     */
    public final UpgradeCompleteBinding upgradeComplete;

    /**
     * rootView and featuresContainer share a type, as do several TextView and ImageView
     * parameters, so a swapped argument compiles without complaint.
     */
    public ActivitySettingsBinding(ConstraintLayout rootView, RelativeLayout buttonContainer, TextView closeButton, ConstraintLayout featuresContainer, TextView statementsText, ImageView imageStars, ImageView imageView, ProgressBar progressBar, BouncyButton purchaseButton, TextView titleText, View backgroundView, UpgradeCompleteBinding upgradeComplete) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.featuresContainer = featuresContainer;
        this.statementsText = statementsText;
        this.imageStars = imageStars;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.purchaseButton = purchaseButton;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
        this.upgradeComplete = upgradeComplete;
    }
}
