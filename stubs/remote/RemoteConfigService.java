// Stand-in: Firebase Remote Config. Defaults are set by the app; a fetch, like a network call,
// ends later on the main thread: it reads remote_config.json (a JSON object of keys and values)
// from the app's files folder, where a run or a test puts the values the server would send, and
// fails when there is none, as it would offline. Activating makes the fetched values the ones the
// getters read first. One instance per application.
package remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.json.JSONObject;

import configcache.ConfigCache;
import configcache.ParameterHandler;
import configdata.DefaultsBuilder;
import configdata.DefaultsContainer;
import tasks.Operation;
import tasks.OperationSource;

public final class RemoteConfigService {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static RemoteConfigService instance;

    public final Context context;
    public final ConfigCache defaultsStore = new ConfigCache();
    public final ConfigCache activatedStore = new ConfigCache();
    public final ParameterHandler parameterHandler = new ParameterHandler(activatedStore, defaultsStore);

    private RemoteConfigService(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfigService getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new RemoteConfigService(application);
        }
        return instance;
    }

    // Completes with true once fetched values are activated.
    public Operation fetchAndActivate() {
        OperationSource source = new OperationSource();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = new File(context.getFilesDir(), "remote_config.json");
            try {
                DefaultsBuilder fetched = DefaultsContainer.newBuilder();
                fetched.configs = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                activatedStore.put(fetched.build());
                source.trySetResult(true);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.operation;
    }

    // A missing or non-numeric value reads as 0.
    public long getNumber(String key) {
        String value = parameterHandler.getValue(key, "Long");
        if (value == null) {
            return 0L;
        }
        try {
            return (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getFlag(String key) {
        String value = parameterHandler.getValue(key, "Boolean");
        return value != null && TRUE.matcher(value.trim()).matches();
    }
}
