/*
 * Fixed log messages kept as shared instances, each a Lambda whose invoke returns its text. The
 * kind field selects the case in invoke. Most cases return constant text, while kinds 6, 12, 13
 * and 26 read static fields of AdManager or PurchaseManager when invoke runs, not when the
 * constant was created. Callers pass these constants to DebugLogger.log.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusMessage extends Lambda<Object> implements Function0<Object> {
    /**
     * FullscreenAdCallback uses these five, kinds 0 to 4, one for each lifecycle event.
     */
    public static final StatusMessage clickAd;
    public static final StatusMessage dismissFullscreen;
    public static final StatusMessage failedShowFullscreen;
    public static final StatusMessage recordImpression;
    public static final StatusMessage showFullscreen;
    /**
     * AdEventReceiver logs this one and mobileAdsInitialized just before it loads an interstitial.
     */
    public static final StatusMessage remoteConfigUpdated;
    /**
     * When invoked, this prints the current AdManager.statementsShown.
     */
    public static final StatusMessage incrementStatementsShown;
    public static final StatusMessage mobileAdsInitialized;
    /**
     * AdManager logs this when a load actually starts, after all of its early-return checks pass.
     */
    public static final StatusMessage preloadFullscreen;
    /**
     * AdLoadCallback logs this before it stores the ad.
     */
    public static final StatusMessage adLoaded;
    /**
     * FullscreenAdCallback logs this just before it sets statementsShown to 0.
     */
    public static final StatusMessage resetStatementsShown;
    public static final StatusMessage initializeMobileAds;
    public static final StatusMessage requiresPrivacyConsent;
    public static final StatusMessage canRequestAds;
    public static final StatusMessage initialize;
    /**
     * The billing messages run from here through billingSetupFinished, kinds 15 to 27.
     */
    public static final StatusMessage hasPurchaseWithoutBilling;
    public static final StatusMessage successfulPurchaseNullList;
    public static final StatusMessage purchaseCanceled;
    public static final StatusMessage alreadyOwned;
    public static final StatusMessage queryPurchasesFailed;
    public static final StatusMessage queryProductDetails;
    public static final StatusMessage productDetailsOk;
    public static final StatusMessage billingClientNotReady;
    public static final StatusMessage queryPurchases;
    public static final StatusMessage startConnection;
    public static final StatusMessage billingServiceDisconnected;
    /**
     * ScheduledTask kind 0 logs this on each reconnect attempt.
     */
    public static final StatusMessage tryReconnect;
    public static final StatusMessage billingSetupFinished;
    /**
     * RemoteConfig's static block logs this once. It prints the same text as initialize.
     */
    public static final StatusMessage initializeAgain;
    /**
     * Kind 29 has no case of its own in invoke and is handled by the default branch.
     */
    public static final StatusMessage fetchConfig;

    // Selects which message this instance produces.
    public final int kind;

    static {
        // The second argument is the case number in invoke and must stay in step with it. The
        // first goes to Lambda as its arity and is 0 for every constant.
        clickAd = new StatusMessage(0, 0);
        dismissFullscreen = new StatusMessage(0, 1);
        failedShowFullscreen = new StatusMessage(0, 2);
        recordImpression = new StatusMessage(0, 3);
        showFullscreen = new StatusMessage(0, 4);
        remoteConfigUpdated = new StatusMessage(0, 5);
        incrementStatementsShown = new StatusMessage(0, 6);
        mobileAdsInitialized = new StatusMessage(0, 7);
        preloadFullscreen = new StatusMessage(0, 8);
        adLoaded = new StatusMessage(0, 9);
        resetStatementsShown = new StatusMessage(0, 10);
        initializeMobileAds = new StatusMessage(0, 11);
        requiresPrivacyConsent = new StatusMessage(0, 12);
        canRequestAds = new StatusMessage(0, 13);
        initialize = new StatusMessage(0, 14);
        hasPurchaseWithoutBilling = new StatusMessage(0, 15);
        successfulPurchaseNullList = new StatusMessage(0, 16);
        purchaseCanceled = new StatusMessage(0, 17);
        alreadyOwned = new StatusMessage(0, 18);
        queryPurchasesFailed = new StatusMessage(0, 19);
        queryProductDetails = new StatusMessage(0, 20);
        productDetailsOk = new StatusMessage(0, 21);
        billingClientNotReady = new StatusMessage(0, 22);
        queryPurchases = new StatusMessage(0, 23);
        startConnection = new StatusMessage(0, 24);
        billingServiceDisconnected = new StatusMessage(0, 25);
        tryReconnect = new StatusMessage(0, 26);
        billingSetupFinished = new StatusMessage(0, 27);
        initializeAgain = new StatusMessage(0, 28);
        fetchConfig = new StatusMessage(0, 29);
    }

    /**
     * kind must match a case in invoke. Any value without a case, negative or above 28, yields
     * "Fetch Config".
     */
    public StatusMessage(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The cases follow the same order as the constants in the static block, so inserting a
        // message means renumbering both.
        switch (kind) {
            case 0: {
                return "Did click ad";
            }
            case 1: {
                return "Ad dismissed fullscreen content.";
            }
            case 2: {
                return "Failed to show fullscreen ad ad";
            }
            case 3: {
                return "Recorded an ad impression.";
            }
            case 4: {
                return "Showed fullscreen ad";
            }
            case 5: {
                return "Remote config updated";
            }
            case 6: {
                // The counter is read when invoke runs, e.g. right after a reset this prints
                // "Increment statements shown: 0".
                return "Increment statements shown: " + AdManager.statementsShown;
            }
            case 7: {
                return "Mobile ads initialized";
            }
            case 8: {
                return "Preload fullscreen ad";
            }
            case 9: {
                return "Ad loaded";
            }
            case 10: {
                return "Reset statements shown";
            }
            case 11: {
                return "Initialize Mobile Ads";
            }
            case 12: {
                return "Requires Privacy Consent " + PurchaseManager.canRequestAds;
            }
            case 13: {
                return "Can request ads " + PurchaseManager.consentRequired;
            }
            case 14: {
                return "Initialize";
            }
            case 15: {
                return "Has purchase even though it shouldn't";
            }
            case 16: {
                return "Successful purchase, but purchases are null";
            }
            case 17: {
                return "onPurchasesUpdated: User canceled the purchase";
            }
            case 18: {
                return "onPurchasesUpdated: The user already owns this item";
            }
            case 19: {
                return "QueryPurchases: failed";
            }
            case 20: {
                return "Query product details";
            }
            case 21: {
                return "onProductDetailsResponse: OK";
            }
            case 22: {
                return "QueryPurchases: BillingClient is not ready";
            }
            case 23: {
                return "QueryPurchases";
            }
            case 24: {
                return "Start connection";
            }
            case 25: {
                return "onBillingServiceDisconnected";
            }
            case 26: {
                // ScheduledTask increments reconnectAttempts before logging this, so the first
                // retry prints 1.
                return "Try reconnect: " + PurchaseManager.reconnectAttempts;
            }
            case 27: {
                return "onBillingSetupFinished";
            }
            case 28: {
                return "Initialize";
            }
            // Kind 29 and any other value without a case end here.
            default:
        }
        return "Fetch Config";
    }
}
