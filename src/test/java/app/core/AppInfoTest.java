package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInfoTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppInfo.preferences = context.getSharedPreferences("com.vellaren.wouldyourather", 0);
    }

    private String languageFor(String stored) {
        AppInfo.preferences.edit().putString("PreferredLocale", stored).commit();
        return AppInfo.getLanguageCode();
    }

    @Test
    public void languageCodeFollowsTheStoredOption() {
        assertEquals("sv", languageFor("Swedish"));
        assertEquals("en", languageFor("English"));
        assertEquals("es", languageFor("Spanish"));
        assertEquals("pt", languageFor("Portuguese"));
    }

    @Test
    public void defaultNoStoredValueAndUnknownNamesGiveNoLanguage() {
        assertNull(AppInfo.getLanguageCode());
        assertNull(languageFor("Default"));
        assertNull(languageFor("Klingon"));
        assertNull(languageFor("swedish"));
    }

    @Test
    public void everyGameHasItsNameAndPackage() {
        assertEquals("Charades", AppInfo.getAppName(GameType.Charades));
        assertEquals("Most Likely", AppInfo.getAppName(GameType.MostLikely));
        assertEquals("Never Have I Ever", AppInfo.getAppName(GameType.NeverHaveIEver));
        assertEquals("Back to Back", AppInfo.getAppName(GameType.BackToBack));
        assertEquals("Would You Rather", AppInfo.getAppName(GameType.WouldYouRather));
        assertEquals("com.example.charades", AppInfo.getPackageName(GameType.Charades));
        assertEquals("com.example.theblamegame", AppInfo.getPackageName(GameType.MostLikely));
        assertEquals("com.example.ihavenever", AppInfo.getPackageName(GameType.NeverHaveIEver));
        assertEquals("com.example.backtoback", AppInfo.getPackageName(GameType.BackToBack));
        assertEquals("com.example.wouldyourather", AppInfo.getPackageName(GameType.WouldYouRather));
    }

    @Test
    public void installedCheckAsksThePackageManager() {
        assertFalse(AppInfo.isAppInstalled(GameType.Charades, context));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.charades";
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(AppInfo.isAppInstalled(GameType.Charades, context));
        assertFalse(AppInfo.isAppInstalled(GameType.BackToBack, context));
    }
}
