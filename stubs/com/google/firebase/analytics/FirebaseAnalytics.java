// Stand-in: Firebase Analytics. Every event and user property is kept in memory, in order, and
// written to the Android log; nothing leaves the device. One instance per application.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.i0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    public final Context context;
    // The measurement service behind the API: consent and the collection switch.
    public final i0_2 a = new i0_2();
    public final List<LoggedEvent> events = new ArrayList<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context replaces the instance, whereas Firebase's getInstance
        // keeps its first instance for the process.
        if (instance == null || instance.context != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        synchronized (events) {
            events.add(new LoggedEvent(name, copy));
        }
        Log.d("FA", "Logging event: " + name + (copy == null ? "" : " " + copy));
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            // A null value stays in the map as a key with null, whereas Firebase removes the user
            // property.
            userProperties.put(name, value);
        }
        Log.d("FA", "Setting user property: " + name + " = " + value);
    }
}
