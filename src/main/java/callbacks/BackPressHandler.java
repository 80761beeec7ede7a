package callbacks;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;
import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

import app.navigation.PopupClickListener;
import app.navigation.TransitionActivity;

/**
 * Back on the secondary screens, by mode: 1 the promotion closes, 3 a screen opened from a menu
 * button closes back into it, 4 the upgrade popup closes.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final ComponentActivity activity;
    public final int mode;

    public BackPressHandler(ComponentActivity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 1:
                ((AppPromotionActivity) activity).dismiss();
                return;
            case 3:
                ((TransitionActivity) activity).closeAnimated();
                return;
            default:
                new PopupClickListener((UpgradePopupActivity) activity, 0).onClick(null);
        }
    }
}
