package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.vending.billing.PlayStoreBillingService;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.core.AppInfo;
import app.core.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    @Test
    public void aPremiumPlayerPicksTheLanguageWhichIsStoredReportedAndUsed() throws Exception {
        Device.start();
        PlayStoreBillingService.own(PlayStoreBillingService.PREMIUM_PACK, "com.vellaren.wouldyourather", true);
        AppInfo.preferences.edit().putBoolean("Player42NoScope", true).commit();
        MainActivity main = Device.launchMain();
        main.shopMenuView.performClick();
        Intent intent = Device.nextStarted(main);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Device.play();

        RadioGroup languages = settings.findViewById(R.id.language_group);
        ((RadioButton) languages.getChildAt(1)).performClick();
        assertEquals("Swedish", AppInfo.preferences.getString("PreferredLocale", null));
        assertEquals("sv", PurchaseManager.firebaseAnalytics.userProperties.get("language_setting"));
        assertEquals("sv", PurchaseManager.firebaseAnalytics.userProperties.get("language"));

        MainActivity again = Device.launchMain();
        assertEquals("sv", again.getString(R.string.auto_language_code));
    }
}
