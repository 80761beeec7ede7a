// Stand-in: Firebase's default app, on the application context, and its components (here the
// crash reporter). This stand-in is never deleted.
package platform;

import android.content.Context;

import com.vellaren.wouldyourather.App;

import crashlytics.CrashlyticsComponent;

public final class AppRegistry {
    private static AppRegistry instance;

    public final Context context;
    private final CrashlyticsComponent crashlytics;

    private AppRegistry(Context context) {
        this.context = context;
        this.crashlytics = new CrashlyticsComponent(context);
    }

    public static synchronized AppRegistry getDefault() {
        if (instance == null || instance.context != App.appContext) {
            instance = new AppRegistry(App.appContext);
        }
        return instance;
    }

    public void ensureNotDeleted() {
    }

    public Object get(Class<?> type) {
        return type == CrashlyticsComponent.class ? crashlytics : null;
    }
}
