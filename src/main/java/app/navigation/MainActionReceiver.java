package app.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs a main-screen action when the app broadcasts the event it is registered for.
 */
public final class MainActionReceiver extends BroadcastReceiver {
    public final MainActionRunnable action;

    public MainActionReceiver(MainActionRunnable action) {
        this.action = action;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        action.run();
    }
}
