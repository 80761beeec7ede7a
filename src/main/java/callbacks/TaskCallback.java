package callbacks;

import com.google.android.gms.internal.play_billing.E_2;

import app.core.ConfigMessage;
import app.core.RemoteConfig;
import app.core.StatusMessage;
import logging.DebugLogger;
import taskutil.Operations;
import tasks.CompletionListener;
import tasks.Operation;
import tasks.SuccessContinuation;

/**
 * The remote config start-up steps, told apart by mode. 7 ends the storing of the defaults, 25
 * runs once they are set and fetches and activates the remote values, 26 runs when that ends and
 * applies the values, remote or default, to RemoteConfig.
 */
public final class TaskCallback implements SuccessContinuation, CompletionListener {
    public final int mode;

    public TaskCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Operation then(Object result) {
        return Operations.completed(null);
    }

    @Override
    public final void onComplete(Operation task) {
        RemoteConfig remoteConfig = RemoteConfig.instance;
        if (mode == 25) {
            DebugLogger.log(remoteConfig, ConfigMessage.setDefaultValues);
            DebugLogger.log(remoteConfig, StatusMessage.fetchConfig);
            E_2.g().fetchAndActivate().addCompletionListener(new TaskCallback(26));
            return;
        }
        // A failed fetch leaves the defaults in place; they are applied all the same.
        if (task.isSuccessful()) {
            DebugLogger.log(remoteConfig, ConfigMessage.newConfigActivated);
        }
        RemoteConfig.fetchRemoteConfig();
    }
}
