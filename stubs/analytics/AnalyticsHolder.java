// Stand-in: the holder behind Firebase's Kotlin "Firebase.analytics" property: one lazily set
// instance and the lock that guards setting it.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics instance;
}
