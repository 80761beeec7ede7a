/*
 * Checks how the consent step at launch decides ads, analytics and crash reporting in three cases:
 * no consent needed, a form the user answers and later changes, and an answer already stored in
 * the default shared preferences. Each test calls Device.start first, which resets the static
 * state in PurchaseManager and elsewhere and turns test consent back off. It then sets any consent
 * inputs and only then launches MainActivity, because the outcome is read during launch. The two
 * helpers read the results straight from static fields, so the assertions need nothing from the
 * activity.
 */
package com.vellaren.wouldyourather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.vellaren.wouldyourather.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.PurchaseManager;
import consent.ConsentInfo;
import crashlytics.CrashlyticsComponent;
import platform.AppRegistry;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentTest {
    /**
     * Consent values the tests check by kind, such as "granted" or "denied" under ad_storage.
     */
    private static Bundle consent() {
        return PurchaseManager.firebaseAnalytics.a.consent;
    }

    /**
     * Crash collection flag of the registered CrashlyticsComponent; it is a Boolean, so an unset
     * flag fails assertEquals against TRUE or FALSE rather than passing.
     */
    private static Boolean crashCollection() {
        return ((CrashlyticsComponent) AppRegistry.getDefault().get(CrashlyticsComponent.class)).core.dataCollection.crashlyticsDataCollectionEnabled;
    }

    @Test
    public void withoutConsentRequiredAdsAreAllowedAndThePrivacyButtonHidden() throws Exception {
        Device.start();
        MainActivity main = Device.launchMain();

        assertTrue(main.isConsentHandled);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(PurchaseManager.consentRequired);
        assertTrue(PurchaseManager.mobileAdsInitialized);
        assertEquals(View.GONE, main.findViewById(R.id.manage_privacy_text).getVisibility());
        assertEquals("granted", consent().getString("ad_storage"));
        assertEquals(Boolean.TRUE, crashCollection());
        assertEquals(View.VISIBLE, main.moreAppsPanView.getVisibility());
    }

    @Test
    public void requiredConsentShowsTheFormWhoseAnswerReachesAnalyticsAdsAndCrashes() throws Exception {
        Device.start();
        // Must follow Device.start, whose reset sets this back to false, and must come before the
        // launch that reads it.
        ConsentInfo.requireConsentForTests(true);
        MainActivity main = Device.launchMain();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertFalse(main.isConsentHandled);
        assertFalse(PurchaseManager.consentRequired);

        // Device.play then lets the consent executor and the main looper run until quiet, so the
        // answer's effects are in place before they are read.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.play();
        assertTrue(main.isConsentHandled);
        assertTrue(PurchaseManager.canRequestAds);
        for (String kind : new String[]{"analytics_storage", "ad_storage", "ad_personalization", "ad_user_data"}) {
            assertEquals("granted", consent().getString(kind));
        }
        assertEquals(Boolean.TRUE, PurchaseManager.firebaseAnalytics.a.collectionEnabled);
        assertEquals(View.VISIBLE, main.findViewById(R.id.manage_privacy_touch_area).getVisibility());

        main.findViewById(R.id.manage_privacy_touch_area).performClick();
        Device.play();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog must appear; the same object would mean the first form was still the latest
        // one.
        assertNotSame(form, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.play();
        assertEquals("denied", consent().getString("ad_personalization"));
        assertEquals(Boolean.FALSE, PurchaseManager.firebaseAnalytics.a.collectionEnabled);
        assertEquals(Boolean.FALSE, crashCollection());
        assertTrue(Device.events().contains("more_apps_manage_privacy"));
    }

    @Test
    public void aStoredAnswerAllowsCrashReportsByLegitimateInterestInPurposeSeven() throws Exception {
        // commit writes synchronously, so the stored answer is there when the launch looks for
        // consent; of the legitimate-interest positions only the seventh is 1.
        PreferenceManager.getDefaultSharedPreferences(Device.start()).edit()
                .putInt("IABTCF_gdprApplies", 1)
                .putString("IABTCF_PublisherConsent", "11111111111")
                .putString("IABTCF_PublisherLegitimateInterests", "00000010000")
                .commit();
        ConsentInfo.requireConsentForTests(true);
        MainActivity main = Device.launchMain();

        assertTrue(main.isConsentHandled);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Boolean.TRUE, crashCollection());
    }
}
