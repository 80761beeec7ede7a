// Stand-in: Firebase Crashlytics' data-collection switch. The stored setting wins; without one,
// collection is on. Reports wait on dataCollectionTask, which is settled while collection is on.
package crashcore;

import android.content.Context;
import android.content.SharedPreferences;

import tasks.OperationSource;

public final class CollectionArbiter {
    public final Object preferences;
    public final Object taskLock = new Object();
    public boolean setInManifest;
    public Boolean crashlyticsDataCollectionEnabled;
    public Object dataCollectionTask = new OperationSource();
    public boolean taskSettled;

    public CollectionArbiter(Context context) {
        SharedPreferences stored = context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        preferences = stored;
        if (stored.contains("firebase_crashlytics_collection_enabled")) {
            crashlyticsDataCollectionEnabled = stored.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
        if (isAutomaticDataCollectionEnabled()) {
            ((OperationSource) dataCollectionTask).trySetResult(null);
            taskSettled = true;
        }
    }

    public synchronized boolean isAutomaticDataCollectionEnabled() {
        return crashlyticsDataCollectionEnabled == null || crashlyticsDataCollectionEnabled;
    }
}
