/*
 * Static helpers tied to the app's settings and its sibling game apps. getLanguageCode maps the
 * stored PreferredLocale to a two-letter code. getAppName and getPackageName map each GameType to
 * a display name or a package name, and isAppInstalled asks PackageManager whether that package
 * exists. preferences must be assigned before getLanguageCode runs, or that method throws.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AppInfo {
    public static final GameType defaultApp;
    /**
     * Read by getLanguageCode and AdManager.isAdsEnabled. Both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public static SharedPreferences preferences;

    static {
        defaultApp = GameType.WouldYouRather;
    }

    public static String getLanguageCode() {
        String language = null;
        SharedPreferences preferences = AppInfo.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }

        // This fallback is kept when the key is missing, null or matches no option.
        LanguageOption language2 = LanguageOption.Default;
        // The stored text is compared with each LanguageOption name through StringsKt.equals.
        // The first match in enum order wins.
        String itemId = preferences.getString("PreferredLocale", "Default");
        if (itemId != null) {
            for (LanguageOption option : LanguageOption.values()) {
                // Matching is case-sensitive because ignoreCase is false, so "swedish" matches
                // nothing and stays Default.
                if (StringsKt.equals(option.name(), itemId, false)) {
                    language2 = option;
                    break;
                }
            }
        }

        // Default has no case here and returns null. For example, a stored "Swedish" gives "sv",
        // while a stored "Default" or "French" gives null.
        switch (language2) {
            case Spanish: {
                language = "es";
                break;
            }
            case Portuguese: {
                language = "pt";
                break;
            }
            case English: {
                language = "en";
                break;
            }
            case Swedish: {
                language = "sv";
                break;
            }
            default: {
                break;
            }
        }
        return language;
    }

    public static boolean isAppInstalled(GameType app, Context context) {
        Intrinsics.checkNotNullParameter(app, "app");
        String packageName = getPackageName(app);
        boolean result = false;
        try {
            // API 33 and later take the PackageInfoFlags overload and older levels the int
            // overload, both with no flags set.
            if (Build.VERSION.SDK_INT >= 33) {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            }
            else{
                context.getPackageManager().getPackageInfo(packageName, 0);
            }

            // Reached only when getPackageInfo did not throw. Only NameNotFoundException is
            // caught; any other exception propagates.
            result = true;
        }
        catch (PackageManager.NameNotFoundException ignored) {
            // result = false
        }
        return result;
    }

    public static String getAppName(GameType app) {
        Intrinsics.checkNotNullParameter(app, "app");
        String string;
        switch (app) {
            // Not reachable with the current constants. A new GameType without a case here throws
            // NoWhenBranchMatchedException.
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case MostLikely: {
                string = "Most Likely";
                break;
            }
            case Charades: {
                string = "Charades";
                break;
            }
            case BackToBack: {
                string = "Back to Back";
                break;
            }
            case NeverHaveIEver: {
                string = "Never Have I Ever";
                break;
            }
            case WouldYouRather: {
                // The last case has no break and falls to the end of the switch, which has the
                // same effect as a break.
                string = "Would You Rather";
            }
        }
        return string;
    }

    /**
     * isAppInstalled looks up this name. Like getAppName, it throws NoWhenBranchMatchedException
     * for a constant without a case, so a new GameType needs a case in both methods.
     */
    public static String getPackageName(GameType app) {
        Intrinsics.checkNotNullParameter(app, "app");
        String string;
        switch (app) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case MostLikely: {
                string = "com.example.theblamegame";
                break;
            }
            case Charades: {
                string = "com.example.charades";
                break;
            }
            case BackToBack: {
                string = "com.example.backtoback";
                break;
            }
            case NeverHaveIEver: {
                string = "com.example.ihavenever";
                break;
            }
            case WouldYouRather: {
                string = "com.example.wouldyourather";
            }
        }
        return string;
    }
}
