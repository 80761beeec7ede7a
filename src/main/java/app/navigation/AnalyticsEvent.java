/*
 * Supplies fixed log-message strings as zero-argument Kotlin functions, so callers such as
 * DebugLogger.log receive a Function0 and get the text by calling invoke. Each shared constant
 * wraps one kind number, and invoke maps that number to its message with a switch. The banner and
 * review callbacks in this package pass these constants rather than building strings themselves.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsEvent extends Lambda<Object> implements Function0<Object> {

    public static final AnalyticsEvent BannerClick = new AnalyticsEvent(0, 0);
    public static final AnalyticsEvent BannerClosed = new AnalyticsEvent(0, 1);
    public static final AnalyticsEvent BannerLoaded = new AnalyticsEvent(0, 2);
    public static final AnalyticsEvent BannerOpened = new AnalyticsEvent(0, 3);
    public static final AnalyticsEvent AdsInitialized = new AnalyticsEvent(0, 4);
    public static final AnalyticsEvent ConfigurationChanged = new AnalyticsEvent(0, 5);
    public static final AnalyticsEvent Create = new AnalyticsEvent(0, 6);
    public static final AnalyticsEvent UpgradeShown = new AnalyticsEvent(0, 7);
    public static final AnalyticsEvent PremiumInvalidated = new AnalyticsEvent(0, 8);
    public static final AnalyticsEvent PremiumRestored = new AnalyticsEvent(0, 9);
    public static final AnalyticsEvent RemoteConfigUpdate = new AnalyticsEvent(0, 10);
    public static final AnalyticsEvent ReviewInfoFailed = new AnalyticsEvent(0, 11);
    public static final AnalyticsEvent ProductLoaded = new AnalyticsEvent(0, 12);
    public static final AnalyticsEvent ProductPurchaseEnded = new AnalyticsEvent(0, 13);
    public static final AnalyticsEvent ProductLoadedAlt = new AnalyticsEvent(0, 14);
    public static final AnalyticsEvent ProductPurchaseEndedAlt = new AnalyticsEvent(0, 15);

    /**
     * Selects the message returned by invoke; the shared constants use 0 through 15.
     */
    public final int kind;

    /**
     * arity is handed to Lambda as the function's parameter count; every constant passes 0, which
     * matches Function0.
     */
    public AnalyticsEvent(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // No state changes here, so each call returns the same string for a given kind.
        switch (kind) {
            case 0:
                return "Banner ad clicked";
            case 1:
                return "Banner ad closed";
            case 2:
                return "Did load banner ad";
            case 3:
                return "Banner ad opened";
            case 4:
                return "Mobile ads initialized";
            case 5:
                return "On Configuration Changed";
            case 6:
                return "On Create";
            case 7:
                return "Should show upgrade!";
            case 8:
                return "Premium invalidated";
            case 9:
                return "Premium restored";
            case 10:
                return "Remote config update";
            case 11:
                return "Failed to get review info";
            case 12:
                return "Product loaded";
            case 13:
                return "Product purchase ended";
            // Kinds 14 and 15 reuse the texts of 12 and 13, so ProductLoadedAlt and ProductLoaded
            // produce identical log lines.
            case 14:
                return "Product loaded";
            // Any kind not matched above falls through to this text, including 15 and any value
            // outside 0..15.
            default:
                return "Product purchase ended";
        }
    }
}
