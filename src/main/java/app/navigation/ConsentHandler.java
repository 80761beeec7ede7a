/*
 * Finishes the consent step for MainActivity. handleConsentResult logs any error it is given,
 * hands the current consent information to PurchaseManager, broadcasts ads initialization and
 * pushes four purpose flags back into PurchaseManager. mode chooses where the consent information
 * comes from and whether the activity's privacy button and handled flag are updated.
 */
package app.navigation;

import billing.BillingResult;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.views.MoreAppsView;

import consent.ConsentComponent;
import consent.ConsentInfo;
import consent.LazyProvider;
import app.core.PurchaseManager;
import logging.DebugLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentHandler {
    /**
     * 0 selects the branch that reads MainActivity.consentInformation and updates the UI; any
     * other value takes the default branch.
     */
    public final int mode;
    public final MainActivity activity;

    public ConsentHandler(MainActivity mainActivity, int index) {
        this.mode = index;
        this.activity = mainActivity;
    }

    public final void handleConsentResult(BillingResult billingResult) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A null result means there is nothing to log; the work below runs either way.
                if (billingResult != null) {
                    DebugLogger.log(mainActivity, new ConsentErrorMessage(billingResult, 0));
                }

                PurchaseManager purchaseManager = PurchaseManager.instance;
                ConsentInfo consentInfo = mainActivity.consentInformation;
                if (consentInfo != null) {
                    purchaseManager.onConsentInfoUpdated(consentInfo);
                    purchaseManager.broadcastAdsInitialized(mainActivity);
                    // Passes the four helper results in this fixed order: 7, then 1, 4 and 3. Keep
                    // that order if updateConsent's parameters change.
                    PurchaseManager.instance.updateConsent(PurchaseManager.hasLegitimateInterestPurpose7(), PurchaseManager.hasPublisherConsentPurpose1(), PurchaseManager.hasPublisherConsentPurpose4(), PurchaseManager.hasPublisherConsentPurpose3());
                    MoreAppsView moreAppsView = mainActivity.moreAppsView;
                    if (moreAppsView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moreAppsView");
                        throw null;
                    }

                    // Visibility follows PurchaseManager.canRequestAds as it stands after the
                    // consent update above.
                    moreAppsView.setManagePrivacyButtonVisible(PurchaseManager.canRequestAds);
                    // Set last, so it stays false if either uninitialized-property check above
                    // throws.
                    mainActivity.isConsentHandled = true;
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (billingResult != null) {
                    DebugLogger.log(mainActivity, new ConsentErrorMessage(billingResult, 2));
                }

                PurchaseManager purchaseManager = PurchaseManager.instance;
                // Fetched from the consent component rather than the activity field, so this
                // branch does not depend on consentInformation being assigned. It also skips the
                // privacy button and isConsentHandled.
                ConsentInfo consentInfo = (ConsentInfo) ((LazyProvider) ConsentComponent.from(mainActivity).consentInformationProvider).get();
                Intrinsics.checkNotNullExpressionValue(consentInfo, "getConsentInformation(...)");
                purchaseManager.onConsentInfoUpdated(consentInfo);
                purchaseManager.broadcastAdsInitialized(mainActivity);
                PurchaseManager.instance.updateConsent(PurchaseManager.hasLegitimateInterestPurpose7(), PurchaseManager.hasPublisherConsentPurpose1(), PurchaseManager.hasPublisherConsentPurpose4(), PurchaseManager.hasPublisherConsentPurpose3());
            }
        }
    }
}
