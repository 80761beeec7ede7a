/*
 * Wraps the completion layout shown after a purchase, bound from an already inflated view; with
 * the constructor private, bind is the only way in.
 */
package app.databinding;

import android.view.View;

import com.vellaren.wouldyourather.R;
import com.vellaren.wouldyourather.ui.views.BouncyButton;

/**
 * View binding of the completion layout the upgrade screens show after a purchase.
 */
public final class UpgradeCompleteBinding {
    public final View rootView;
    public final BouncyButton button;

    private UpgradeCompleteBinding(View rootView, BouncyButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    public static UpgradeCompleteBinding bind(View rootView) {
        BouncyButton button = rootView.findViewById(R.id.upgradeCompleteButton);
        // A missing button fails here, with the id's resource name in the message, instead of
        // surfacing later as a null field.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.upgradeCompleteButton)));
        }
        return new UpgradeCompleteBinding(rootView, button);
    }
}
