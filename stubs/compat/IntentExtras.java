// Stand-in: the API 33 forms of package and intent-extra lookups, under the renamed name the
// compiled code calls; each hands on to Android's own call.
package compat;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.GameType;

public final class IntentExtras {
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }

    public static GameType getPromotionApp(Intent intent) {
        return intent.getSerializableExtra("promotion_app", GameType.class);
    }
}
