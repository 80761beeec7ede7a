// Stand-in: Google Mobile Ads' remote interstitial. Plain: a blank full-screen dialog with a
// close button, reported to the content callback as shown, seen and dismissed.
package remoteads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.rc;

public final class RemoteInterstitial {
    private ContentCallbackAdapter contentCallback;

    public void setContentCallback(ContentCallbackAdapter adapter) throws RemoteException {
        this.contentCallback = adapter;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            if (contentCallback != null) {
                contentCallback.callback.onAdFailedToShow(new rc(1, "The activity is finishing."));
            }
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.DKGRAY);
        Button close = new Button(activity);
        close.setText("Close ad");
        // Dismissal comes only from this button or the back key, and the stub has no ad to click,
        // so onAdClicked is never reported, unlike a real interstitial, which reports clicks on
        // its content.
        close.setOnClickListener(view -> dialog.dismiss());
        page.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(page);
        dialog.setOnDismissListener(d -> {
            if (contentCallback != null) {
                contentCallback.callback.onAdDismissed();
            }
        });
        dialog.show();
        if (contentCallback != null) {
            contentCallback.callback.onAdShowed();
            contentCallback.callback.onAdImpression();
        }
    }
}
