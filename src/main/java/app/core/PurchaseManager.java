/*
 * Coordinates the app's single in-app product purchase, its billing connection, consent state and
 * analytics reporting through static fields that every instance shares. startConnection binds the
 * billing client to the Play Store service. A successful setup reaches onBillingSetupFinished,
 * which queries owned purchases and the premium pack's product details. launchPurchaseFlow
 * validates those details and starts the purchase screen, and onPurchasesUpdated acknowledges or
 * records a completed purchase, or clears the stored flag when none is found. billingClient,
 * firebaseAnalytics and AppInfo.preferences must be set before these methods run, because each
 * read of them throws when it is null; the consent helpers read IAB TCF strings from the default
 * shared preferences.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.J0;
import com.google.android.gms.internal.measurement.N1;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.play_billing.E0_2;
import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.gms.internal.play_billing.H0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.R;

import ump.ConsentInfo;

import crashcore.CollectionArbiter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * The class has no instance fields, so the three instances below, and the one created in
 * startConnection, all share the same static state; instance methods use this only as the owner
 * passed to the debug logger.
 */
public final class PurchaseManager {
    /**
     * Only broadcastAdsInitialized writes this field here, and it only sets it to true, so once it
     * is set that method returns early and the mobile_ads_initialized broadcast is not sent again.
     */
    public static boolean mobileAdsInitialized;
    /**
     * Written by onConsentInfoUpdated and true only when the consent status read there equals 3.
     */
    public static boolean canRequestAds;
    /**
     * Holds the consent information's canRequestAds() result, stored by onConsentInfoUpdated;
     * broadcastAdsInitialized does nothing while this is false.
     */
    public static boolean consentRequired;
    /**
     * Must be assigned before any event is logged; every read in this class checks it and throws
     * the Kotlin uninitialized-property exception when it is still null.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * Shared billing client used by every billing method here; it must be assigned before
     * startConnection, launchPurchaseFlow, endConnection or onPurchasesUpdated runs, or they throw
     * the uninitialized-property exception.
     */
    public static billing.PlayBillingClient billingClient;
    /**
     * endConnection schedules a reconnect only while this is below 3.
     */
    public static int reconnectAttempts;
    /**
     * Set by endConnection when it posts the delayed reconnect task, so a second endConnection
     * call before that task runs does not post another.
     */
    public static boolean reconnectScheduled;
    public static billing.ProductInfo selectedProductDetails;
    /**
     * Logging owner for the static billing callbacks; the other two instances are separate objects
     * with the same shared state.
     */
    public static final PurchaseManager instance = new PurchaseManager();
    public static final PurchaseManager listenerInstance = new PurchaseManager();
    public static final PurchaseManager billingInstance = new PurchaseManager();
    public static final listeners.BillingListener purchasesListener = new listeners.BillingListener(21);

    /**
     * TCF stores gdprApplies as an int; a missing key reads as the default 0, so only an explicit
     * 1 counts as applicable.
     */
    public static boolean isGdprApplicable() {
        return PreferenceManager.getDefaultSharedPreferences(E_2.f()).getInt("IABTCF_gdprApplies", 0) == 1;
    }

    /**
     * When GDPR does not apply every purpose counts as allowed; when it does, a missing consent
     * string means no consent, and purpose 4 is the fourth character, at index 3.
     */
    public static boolean hasPublisherConsentPurpose4() {
        if (!isGdprApplicable()) {
            return true;
        }
        String string = PreferenceManager.getDefaultSharedPreferences(E_2.f()).getString("IABTCF_PublisherConsent", null);
        return string != null ? isFlagSet(string, 3) : false;
    }

    /**
     * Same rules as purpose 4, reading the third character (index 2) of the publisher consent
     * string.
     */
    public static boolean hasPublisherConsentPurpose3() {
        if (!isGdprApplicable()) {
            return true;
        }
        String string = PreferenceManager.getDefaultSharedPreferences(E_2.f()).getString("IABTCF_PublisherConsent", null);
        return string != null ? isFlagSet(string, 2) : false;
    }

    /**
     * Same rules as above, applied to the legitimate-interests string; reads the seventh
     * character (index 6).
     */
    public static boolean hasLegitimateInterestPurpose7() {
        if (!isGdprApplicable()) {
            return true;
        }
        String string = PreferenceManager.getDefaultSharedPreferences(E_2.f()).getString("IABTCF_PublisherLegitimateInterests", null);
        return string != null ? isFlagSet(string, 6) : false;
    }

    /**
     * Same rules again for purpose 1, reading the first character (index 0) of the publisher
     * consent string.
     */
    public static boolean hasPublisherConsentPurpose1() {
        if (!isGdprApplicable()) {
            return true;
        }
        String string = PreferenceManager.getDefaultSharedPreferences(E_2.f()).getString("IABTCF_PublisherConsent", null);
        return string != null ? isFlagSet(string, 0) : false;
    }

    // Checks whether the character at the given position of a TCF bit string is '1'.
    public static boolean isFlagSet(String consents, int index) {
        // An index outside the string, including any index on an empty string, yields no character
        // and so false. Example with "1011": index 2 reads '1' and returns true, index 1 reads '0'
        // and returns false, and index 4 is past the end and returns false.
        char[] chars = consents.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        boolean set = true;
        Character character;
        if (index >= 0 && index <= chars.length - 1) {
            character = chars[index];
        } else {
            character = null;
        }
        return character == null || character.charValue() != '1' ? false : set;
    }

    /**
     * Returns true only when the billing result is OK, which is reached only after the proxy
     * purchase activity has been started. Every other outcome returns false after the failure is
     * logged; all except the missing-listener case are also handed to client.reportLaunchResult.
     * Invalid product details throw instead of returning.
     */
    public static boolean launchPurchaseFlow(Activity activity, billing.ProductInfo details) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(details, "details");
        // The builder receives the product details and, only when the product has offer details
        // with a non-null token, that offer token.
        N1 paramsBuilder = new N1(14, false);
        paramsBuilder.t = details;
        if (details.getOfferDetails() != null) {
            String offerToken = details.getOfferDetails().offerToken;
            if (offerToken != null) {
                paramsBuilder.u_3 = offerToken;
            }
        }
        billing.ProductInfo builderDetails = (billing.ProductInfo) paramsBuilder.t;
        if (builderDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Subscription products need an offer token: details whose subscriptionOffers is non-null
        // but which had no offer token to copy fail here.
        if (builderDetails.subscriptionOffers != null && (String) paramsBuilder.u_3 == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list always holds this single product, so the loops below check one entry; each
        // later entry would be compared with the first, and play_pass_subs products are exempt
        // from the type and package checks.
        List list = CollectionsKt.listOf(new billing.ProductParams(paramsBuilder));
        ArrayList paramsList = new ArrayList<>(list);
        boolean hasProducts = !paramsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        billing.ProductParams firstParams = (billing.ProductParams) paramsList.get(0);
        for (int i = 0; i < paramsList.size(); i++) {
            billing.ProductParams productParams = (billing.ProductParams) paramsList.get(i);
            if (productParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                billing.ProductInfo productInfo = productParams.details;
                if (!productInfo.productType.equals(firstParams.details.productType) && !productInfo.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = firstParams.details.json.optString("packageName");
        for (billing.ProductParams productParams : (ArrayList<billing.ProductParams>) paramsList) {
            if (!firstParams.details.productType.equals("play_pass_subs") && !productParams.details.productType.equals("play_pass_subs")
                    && !packageName.equals(productParams.details.json.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        billing.FlowParams flowParams = new billing.FlowParams();
        // True when the first product's JSON carries a non-empty packageName. This flag counts as
        // an extra launch parameter, so on a client without extraParamsSupported such a product
        // fails with EXTRA_PARAMS_NOT_SUPPORTED.
        flowParams.hasPackageName = hasProducts && !((billing.ProductParams) paramsList.get(0)).details.json.optString("packageName").isEmpty();
        flowParams.accountId = null;
        flowParams.profileId = null;
        // No old purchase token, purchase id or external transaction id is supplied here, so the
        // both-provided check cannot throw and the update params below stay empty; a replacement
        // or proration mode of 0 adds nothing to the launch bundle.
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && hasExternalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        params.SubscriptionUpdateParams updateParams = new params.SubscriptionUpdateParams(0);
        updateParams.oldPurchaseToken = null;
        updateParams.replacementMode = 0;
        updateParams.prorationMode = 0;
        updateParams.externalTransactionId = null;
        flowParams.updateParams = updateParams;
        flowParams.skuDetailsList = new ArrayList<>();
        flowParams.offerPersonalized = false;
        flowParams.productParamsList = com.google.android.gms.internal.play_billing.e_2.v(paramsList);
        // Read once into a local, so every later step of the launch uses the same client even if
        // the static field changes.
        billing.PlayBillingClient client = billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        results.BillingResult result;
        // Each failure branch in this block assigns result and either breaks out or runs to the
        // end; the code after the block reads result to decide whether to report the purchase as
        // begun.
        launch: {
            // Without a broadcast manager carrying a purchases listener the launch fails with
            // LISTENER_MISSING; this branch logs the failure but does not call reportLaunchResult.
            if (client.broadcastManager != null && (listeners.BillingListener) client.broadcastManager.listener != null) {
                // A client that is not connected fails at once with SERVICE_DISCONNECTED, before
                // any request reaches the billing service.
                if (!client.isReady()) {
                    billing.BillingLogger logger = client.logger;
                    result = billing.BillingResults.SERVICE_DISCONNECTED;
                    E0_2 disconnectedLog = billing.BillingLogFactory.failure(2, 2, result);
                    ((logging.BillingLoggerImpl) logger).logFailure(disconnectedLog);
                    client.reportLaunchResult(result);
                } else {
                    ArrayList skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll((ArrayList) flowParams.skuDetailsList);
                    com.google.android.gms.internal.play_billing.e_2 productParamsList = (com.google.android.gms.internal.play_billing.e_2) flowParams.productParamsList;
                    Iterator iterator = skuDetailsList.iterator();
                    J0.o(iterator.hasNext() ? iterator.next() : null);
                    com.google.android.gms.internal.play_billing.c_2 paramsIterator = (com.google.android.gms.internal.play_billing.c_2) productParamsList.iterator();
                    billing.ProductParams firstProduct = (billing.ProductParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                    billing.ProductInfo firstDetails = firstProduct.details;
                    String productId = firstDetails.productId;
                    String productType = firstDetails.productType;
                    boolean isSubscription = productType.equals("subs");
                    int logCode = 9;
                    billing.BillingLogger failureLogger;
                    E0_2 failureLog;
                    // Non-subscription products skip the subscription-support check; a "subs"
                    // product on a client without subscriptionsSupported goes to the else branch
                    // at the end and fails with SUBSCRIPTIONS_NOT_SUPPORTED.
                    if (!isSubscription || client.subscriptionsSupported) {
                        params.SubscriptionUpdateParams currentUpdateParams;
                        billing.BillingLogger errorLogger;
                        int errorCode;
                        E0_2 errorLog;
                        // Any account id, profile id, external transaction id, nonzero replacement
                        // or proration mode, package-name flag or personalized-offer flag counts
                        // as an extra parameter and is rejected when the client lacks
                        // extraParamsSupported.
                        if ((flowParams.accountId != null || flowParams.profileId != null || (String) (currentUpdateParams = (params.SubscriptionUpdateParams) flowParams.updateParams).externalTransactionId != null || currentUpdateParams.replacementMode != 0
                                || currentUpdateParams.prorationMode != 0 || flowParams.hasPackageName || flowParams.offerPersonalized) && !client.extraParamsSupported) {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            errorLogger = client.logger;
                            result = billing.BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                            errorCode = 18;
                            errorLog = billing.BillingLogFactory.failure(errorCode, 2, result);
                            ((logging.BillingLoggerImpl) errorLogger).logFailure(errorLog);
                            client.reportLaunchResult(result);
                        } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Current client doesn't support multi-item purchases.");
                            failureLogger = client.logger;
                            result = billing.BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                            logCode = 19;
                            failureLog = billing.BillingLogFactory.failure(logCode, 2, result);
                            ((logging.BillingLoggerImpl) failureLogger).logFailure(failureLog);
                            client.reportLaunchResult(result);
                        } else if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Current client doesn't support purchases with ProductDetails.");
                            failureLogger = client.logger;
                            result = billing.BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                            logCode = 20;
                            failureLog = billing.BillingLogFactory.failure(logCode, 2, result);
                            ((logging.BillingLoggerImpl) failureLogger).logFailure(failureLog);
                            client.reportLaunchResult(result);
                        } else {
                            Future future;
                            int defaultLogCode;
                            // Clients with extra-param support send a full launch bundle through a
                            // LaunchFlowTask; others run a plain BillingTask with only the product
                            // id and type, and no bundle is built for them.
                            if (client.extraParamsSupported) {
                                boolean pendingPurchasesEnabled = client.apiVersion9Supported;
                                boolean alternativeBilling = client.alternativeBillingEnabled;
                                String libraryVersion = client.libraryVersion;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                params.SubscriptionUpdateParams launchUpdateParams = (params.SubscriptionUpdateParams) flowParams.updateParams;
                                // A nonzero proration mode wins over the replacement mode, and
                                // both are written under the same "prorationMode" key. Example:
                                // proration 0 with replacement 5 stores 5; proration 2 with
                                // replacement 5 stores 2.
                                int prorationMode = launchUpdateParams.prorationMode;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                } else {
                                    int replacementMode = launchUpdateParams.replacementMode;
                                    if (replacementMode != 0) {
                                        bundle.putInt("prorationMode", replacementMode);
                                    }
                                }
                                if (!TextUtils.isEmpty(flowParams.accountId)) {
                                    bundle.putString("accountId", flowParams.accountId);
                                }
                                if (!TextUtils.isEmpty(flowParams.profileId)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                }
                                if (flowParams.offerPersonalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) ((params.SubscriptionUpdateParams) flowParams.updateParams).oldPurchaseToken)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) ((params.SubscriptionUpdateParams) flowParams.updateParams).oldPurchaseToken);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) ((params.SubscriptionUpdateParams) flowParams.updateParams).externalTransactionId)) {
                                    bundle.putString("originalExternalTransactionId", (String) ((params.SubscriptionUpdateParams) flowParams.updateParams).externalTransactionId);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // Pending purchases are enabled whenever the client reports
                                // apiVersion9Supported.
                                if (pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator skuIterator = skuDetailsList.iterator();
                                    if (skuIterator.hasNext()) {
                                        J0.o(skuIterator.next());
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            J0.o(skuDetailsList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // Collects per-product data in list order. With one product,
                                    // offerTokens gets one entry, the details token is added only
                                    // if non-empty, and the additional lists stay empty and are
                                    // not written. With two products, the second product's id and
                                    // type also go into additionalSkus and additionalSkuTypes.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    for (int index = 0; index < productParamsList.size(); index++) {
                                        billing.ProductParams productParams = (billing.ProductParams) productParamsList.get(index);
                                        billing.ProductInfo productInfo = productParams.details;
                                        if (!productInfo.detailsToken.isEmpty()) {
                                            detailsTokens.add(productInfo.detailsToken);
                                        }
                                        // The offer token is added for every product without a
                                        // check, so this branch always writes
                                        // SKU_OFFER_ID_TOKEN_LIST.
                                        offerTokens.add(productParams.offerToken);
                                        if (!TextUtils.isEmpty(productInfo.serializedDocId)) {
                                            serializedDocIds.add(productInfo.serializedDocId);
                                        }
                                        if (index > 0) {
                                            additionalSkus.add(((billing.ProductParams) productParamsList.get(index)).details.productId);
                                            additionalSkuTypes.add(((billing.ProductParams) productParamsList.get(index)).details.productType);
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // Because the product-params branch always writes the offer-token
                                // list, any launch through it requires offerTokensSupported and
                                // otherwise fails with OFFER_TOKENS_NOT_SUPPORTED.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                    billing.BillingLogger offerLogger = client.logger;
                                    result = billing.BillingResults.OFFER_TOKENS_NOT_SUPPORTED;
                                    E0_2 offerLog = billing.BillingLogFactory.failure(21, 2, result);
                                    ((logging.BillingLoggerImpl) offerLogger).logFailure(offerLog);
                                    client.reportLaunchResult(result);
                                    break launch;
                                }
                                int hasSkuPackage;
                                // hasSkuPackage records whether a package name was sent and feeds
                                // the API-level choice below.
                                if (!TextUtils.isEmpty(firstProduct.details.json.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstProduct.details.json.optString("packageName"));
                                    hasSkuPackage = 1;
                                } else {
                                    hasSkuPackage = 0;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // When the starting activity was itself opened with a
                                // PROXY_PACKAGE extra, that package and its installed version name
                                // are forwarded; a package that cannot be found is reported as
                                // "package not found" rather than failing the launch.
                                Intent activityIntent = activity.getIntent();
                                if (activityIntent == null) {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                            "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Picks the level passed to the launch task in priority order.
                                // Example: productDetailsSupported with a product present gives
                                // 17; without that, apiVersion15Supported plus a package name
                                // gives 15; otherwise apiVersion9Supported gives 9, and anything
                                // else gives 6.
                                int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17 : client.apiVersion15Supported && hasSkuPackage != 0 ? 15 : client.apiVersion9Supported ? 9 : 6;
                                // The task runs on the client's executor with a 5000 ms limit;
                                // defaultLogCode distinguishes the two launch paths in failure
                                // logs when the service returns no response bundle.
                                future = client.executeAsync(new billing.LaunchFlowTask(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.callbackHandler);
                                defaultLogCode = 78;
                            } else {
                                future = client.executeAsync(new tasks.BillingTask(client, productId, productType, 6), 5000L, null, client.callbackHandler);
                                defaultLogCode = 80;
                            }
                            failure: {
                                Exception timeoutException;
                                timeout: {
                                    try {
                                        try {
                                            // A null future is treated as a disconnected service:
                                            // it is logged and reported as SERVICE_DISCONNECTED
                                            // without waiting.
                                            if (future == null) {
                                                billing.BillingLogger futureLogger = client.logger;
                                                result = billing.BillingResults.SERVICE_DISCONNECTED;
                                                E0_2 futureLog = billing.BillingLogFactory.failure(25, 2, result);
                                                ((logging.BillingLoggerImpl) futureLogger).logFailure(futureLog);
                                                client.reportLaunchResult(result);
                                                break launch;
                                            }
                                            // Blocks the calling thread for up to 5000 ms waiting
                                            // for the service's response bundle.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient",
                                                    response);
                                            String debugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient",
                                                    response);
                                            // A nonzero response code becomes the returned result,
                                            // carrying the service's debug message, so the caller
                                            // gets false and nothing is broadcast.
                                            if (responseCode != 0) {
                                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                        "Unable to buy item, Error response code: " + responseCode);
                                                result = billing.BillingResults.create(debugMessage, responseCode);
                                                billing.BillingLogger responseLogger = client.logger;
                                                // The failure log code is 23 when a response bundle
                                                // exists, otherwise the path-specific default chosen
                                                // above (78 or 80).
                                                E0_2 responseLog = billing.BillingLogFactory.failure(response != null ? 23 : defaultLogCode, 2, result);
                                                ((logging.BillingLoggerImpl) responseLogger).logFailure(responseLog);
                                                client.reportLaunchResult(result);
                                                break launch;
                                            }
                                            // The purchase screen is started through
                                            // ProxyBillingActivity, which receives the service's
                                            // pending BUY_INTENT as an extra.
                                            Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                            proxyIntent.putExtra("BUY_INTENT",
                                                    (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(proxyIntent);
                                        } catch (TimeoutException e) {
                                            // Timeouts and cancellations are both reported as
                                            // SERVICE_TIMEOUT; any other exception from the wait
                                            // or the activity start is caught by the outer handler
                                            // and reported as SERVICE_DISCONNECTED.
                                            timeoutException = e;
                                            break timeout;
                                        } catch (CancellationException e) {
                                            timeoutException = e;
                                            break timeout;
                                        }
                                    } catch (Exception e) {
                                        com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", e);
                                        errorLogger = client.logger;
                                        result = billing.BillingResults.SERVICE_DISCONNECTED;
                                        errorCode = 5;
                                        break failure;
                                    }
                                    // OK is assigned only here, after startActivity has returned
                                    // without throwing.
                                    result = billing.BillingResults.OK;
                                    break launch;
                                }
                                com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect", timeoutException);
                                errorLogger = client.logger;
                                result = billing.BillingResults.SERVICE_TIMEOUT;
                                errorCode = 4;
                            }
                            errorLog = billing.BillingLogFactory.failure(errorCode, 2, result);
                            ((logging.BillingLoggerImpl) errorLogger).logFailure(errorLog);
                            client.reportLaunchResult(result);
                        }
                    } else {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "Current client doesn't support subscriptions.");
                        failureLogger = client.logger;
                        result = billing.BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                        failureLog = billing.BillingLogFactory.failure(logCode, 2, result);
                        ((logging.BillingLoggerImpl) failureLogger).logFailure(failureLog);
                        client.reportLaunchResult(result);
                    }
                }
            } else {
                billing.BillingLogger logger = client.logger;
                result = billing.BillingResults.LISTENER_MISSING;
                E0_2 listenerLog = billing.BillingLogFactory.failure(12, 2, result);
                ((logging.BillingLoggerImpl) logger).logFailure(listenerLog);
            }
        }
        // Only an OK launch logs purchase_began and sends the local purchase_began broadcast; the
        // purchase outcome itself arrives later through onPurchasesUpdated.
        if (result.responseCode == 0) {
            FirebaseAnalytics analytics = PurchaseManager.firebaseAnalytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            analytics.logEvent("purchase_began", null);
            Intent beganIntent = new Intent("purchase_began");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(E_2.f()).sendBroadcast(beganIntent);
            return true;
        }
        return false;
    }

    /**
     * Tears down the billing connection and then, within the retry limit, schedules one delayed
     * reconnect on the main thread.
     */
    public static void endConnection() {
        logging.DebugLogger.log(instance, StatusMessage.billingServiceDisconnected);
        billing.PlayBillingClient client = billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        billing.BillingLogger logger = client.logger;
        H0_2 successLog = billing.BillingLogFactory.success(12);
        ((logging.BillingLoggerImpl) logger).logSuccess(successLog);
        try {
            // Both purchase receivers are unregistered with the context the broadcast manager
            // holds.
            if (client.broadcastManager != null) {
                receivers.BroadcastManager broadcastManager = client.broadcastManager;
                billing.PurchasesReceiver purchasesReceiver = (billing.PurchasesReceiver) broadcastManager.purchasesReceiver;
                Context context = (Context) broadcastManager.context;
                purchasesReceiver.unregister(context);
                ((billing.PurchasesReceiver) broadcastManager.secondaryReceiver).unregister(context);
            }
            if (client.serviceConnection != null) {
                billing.BillingServiceConnection connection = client.serviceConnection;
                Object lock;
                lock = connection.lock;
                // Clearing the listener and marking the connection disconnected under its lock
                // keeps a callback that is running concurrently from seeing a half-updated state.
                synchronized (lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // The service is unbound only when a connection exists and a service was obtained; in
            // every case the service reference and the executor are cleared afterwards.
            if (client.serviceConnection != null && client.service != null) {
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Unbinding from service.");
                client.context.unbindService(client.serviceConnection);
                client.serviceConnection = null;
            }
            client.service = null;
            ExecutorService executor = client.executor;
            if (executor != null) {
                // shutdownNow interrupts tasks that are still running, so a purchase launch or
                // query in flight is abandoned.
                executor.shutdownNow();
                client.executor = null;
            }
        } catch (Exception e) {
            com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                    "There was an exception while ending connection!", e);
        } finally {
            // The state becomes 3 even when teardown throws; startConnection rejects a client in
            // state 3 as already closed.
            client.state = 3;
        }
        // Example: with reconnectAttempts at 2 and no reconnect pending, a task is posted to run
        // 2000 ms later; at 3 attempts, or with one already pending, nothing is scheduled.
        if (reconnectAttempts < 3 && !reconnectScheduled) {
            reconnectScheduled = true;
            new Handler(Looper.getMainLooper()).postDelayed(new ScheduledTask(0), 2000L);
        }
    }

    /**
     * Acts only on an OK setup result; any other result, such as the failures startConnection
     * passes in, is ignored.
     */
    public static void onBillingSetupFinished(results.BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            PurchaseManager owner = PurchaseManager.instance;
            logging.DebugLogger.log(owner, StatusMessage.billingSetupFinished);
            billing.PlayBillingClient client = billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Owned purchases are queried only while the client is ready; the product details
            // query below runs regardless and handles a client that is not ready on its own.
            if (!client.isReady()) {
                logging.DebugLogger.log(owner, StatusMessage.billingClientNotReady);
            } else {
                logging.DebugLogger.log(owner, StatusMessage.queryPurchases);
                billing.PlayBillingClient purchasesClient = billingClient;
                if (purchasesClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // Only in-app purchases are queried; the results go to a new BillingListener
                // rather than the shared purchasesListener.
                purchases.QueryBuilder queryBuilder = new purchases.QueryBuilder(3);
                queryBuilder.productType = "inapp";
                purchasesClient.queryPurchasesAsync(new requests.RequestParams(queryBuilder), new listeners.BillingListener(23));
            }
            // Queries the details of the single premium pack product, which launchPurchaseFlow
            // later needs.
            logging.DebugLogger.log(owner, StatusMessage.queryProductDetails);
            billing.ProductBuilder productBuilder = new billing.ProductBuilder();
            productBuilder.productId = "com.vellaren.wouldyourather.premium_pack";
            productBuilder.productType = "inapp";
            List list = CollectionsKt.listOf(new billing.ProductQuery(productBuilder));
            builders.ParamsBuilder paramsBuilder = new builders.ParamsBuilder(18);
            if (list.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // play_pass_subs products are left out of the type set, so any mix of them with one
            // other type passes; two different other types throw. With the single product here the
            // set holds only "inapp".
            HashSet productTypes = new HashSet<>();
            for (billing.ProductQuery product : (List<billing.ProductQuery>) list) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.productList = com.google.android.gms.internal.play_billing.e_2.v((List) list);
            queries.ProductDetailsQuery query = new queries.ProductDetailsQuery(paramsBuilder);
            billing.PlayBillingClient detailsClient = billingClient;
            if (detailsClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            listeners.BillingListener detailsListener = new listeners.BillingListener(22);
            results.BillingResult result;
            ArrayList productDetailsList;
            // When the client is not ready, the listener is still notified, with
            // SERVICE_DISCONNECTED and an empty list, through the shared call at the end.
            if (!detailsClient.isReady()) {
                billing.BillingLogger logger = detailsClient.logger;
                result = billing.BillingResults.SERVICE_DISCONNECTED;
                E0_2 failureLog = billing.BillingLogFactory.failure(2, 7, result);
                ((logging.BillingLoggerImpl) logger).logFailure(failureLog);
                productDetailsList = new ArrayList<>();
            } else {
                if (detailsClient.productDetailsSupported) {
                    // The query runs asynchronously with a 30000 ms limit, and its TimeoutRunnable
                    // reports to the same listener when that limit is reached. A null future means
                    // it could not be scheduled, so the client's current result goes straight to
                    // the listener with an empty list.
                    if (detailsClient.executeAsync(new tasks.BillingTask(detailsClient, query, detailsListener, 4), 30000L, new callbacks.TimeoutRunnable(detailsClient, 10, detailsListener), detailsClient.resolveHandler()) == null) {
                        results.BillingResult currentResult = detailsClient.currentResult();
                        billing.BillingLogger logger = detailsClient.logger;
                        E0_2 failureLog = billing.BillingLogFactory.failure(25, 7, currentResult);
                        ((logging.BillingLoggerImpl) logger).logFailure(failureLog);
                        listeners.BillingListener.onProductDetailsResult(currentResult, new ArrayList<>());
                    }
                    // Returns here because a scheduled query delivers its result to the listener
                    // on completion, so the synchronous notification below must not also run.
                    return;
                }
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                        "Querying product details is not supported.");
                billing.BillingLogger logger = detailsClient.logger;
                result = billing.BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                E0_2 failureLog = billing.BillingLogFactory.failure(20, 7, result);
                ((logging.BillingLoggerImpl) logger).logFailure(failureLog);
                productDetailsList = new ArrayList<>();
            }
            // Reached only for the not-ready and not-supported cases, each with an empty product
            // list.
            listeners.BillingListener.onProductDetailsResult(result, productDetailsList);
        }
    }

    /**
     * Tells local listeners that a purchase flow has ended, whether or not it produced a purchase.
     */
    public static void broadcastPurchaseEnded() {
        Intent intent = new Intent("purchase_ended");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(E_2.f()).sendBroadcast(intent);
    }

    /**
     * Records ownership in the Player42NoScope preference only when it is not already set, so
     * repeated purchase updates for an owned product log no further events. fromPurchaseFlow picks
     * between the purchase_succeeded event with a purchase_ended broadcast and the
     * purchase_restored event with its own broadcast.
     */
    public static void recordPurchase(boolean fromPurchaseFlow) {
        SharedPreferences preferences = AppInfo.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        if (!preferences.getBoolean("Player42NoScope", false)) {
            SharedPreferences editablePreferences = AppInfo.preferences;
            if (editablePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            SharedPreferences.Editor editor = editablePreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putBoolean("Player42NoScope", true);
            // apply writes asynchronously, so the flag is visible in memory at once but may not
            // yet be on disk when the broadcasts go out.
            editor.apply();
            if (fromPurchaseFlow) {
                FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent("purchase_succeeded", null);
                broadcastPurchaseEnded();
            } else {
                FirebaseAnalytics firebaseAnalytics3 = firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent("purchase_restored", null);
                Intent intent = new Intent("purchase_restored");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(E_2.f()).sendBroadcast(intent);
            }
        }
    }

    /**
     * Reports the chosen language, falling back to the auto language resource. Example: a stored
     * code "fr" sets both language_setting and language to "fr"; with no stored code,
     * language_setting becomes "default" and language takes the value of the auto_language_code
     * string.
     */
    public static void reportLanguageSetting() {
        String string = E_2.f().getString(R.string.auto_language_code);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String languageCode = AppInfo.getLanguageCode();
        kotlin.Unit purchaseStatus;
        if (languageCode != null) {
            FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
            if (firebaseAnalytics2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics2.setUserProperty("language_setting", languageCode);
            purchaseStatus = kotlin.Unit.INSTANCE;
        } else {
            languageCode = string;
            purchaseStatus = null;
        }
        // purchaseStatus is null exactly when no language code was stored, which selects the
        // "default" setting.
        if (purchaseStatus == null) {
            FirebaseAnalytics firebaseAnalytics3 = firebaseAnalytics;
            if (firebaseAnalytics3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics3.setUserProperty("language_setting", "default");
        }
        FirebaseAnalytics firebaseAnalytics4 = firebaseAnalytics;
        if (firebaseAnalytics4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics4.setUserProperty("language", languageCode);
    }

    /**
     * Sends mobile_ads_initialized at most once, and only after onConsentInfoUpdated has set
     * consentRequired to true.
     */
    public void broadcastAdsInitialized(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (mobileAdsInitialized || !consentRequired) {
            return;
        }
        logging.DebugLogger.log(this, StatusMessage.initializeMobileAds);
        mobileAdsInitialized = true;
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("mobile_ads_initialized"));
    }

    /**
     * Scans the purchases for the premium pack product. The first matching entry that is not
     * pending decides the outcome and returns, by acknowledging it or, if it is already
     * acknowledged, by recording it; when no such entry exists, the stored ownership flag is
     * checked below.
     */
    public void onPurchasesUpdated(List list, boolean fromPurchaseFlow) {
        logging.DebugLogger.log(this, new PurchaseMessage(0, list));
        for (Purchase purchase : (List<Purchase>) list) {
            for (String product : (ArrayList<String>) purchase.a()) {
                if (Intrinsics.areEqual(product, "com.vellaren.wouldyourather.premium_pack")) {
                    JSONObject json = purchase.c;
                    // A raw purchase state of 4 means the purchase is still pending.
                    if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        // A purchase without an acknowledged field counts as acknowledged because
                        // of the default true, and is recorded directly.
                        if (!json.optBoolean("acknowledged", true)) {
                            // Uses the "token" field and falls back to "purchaseToken" when it is
                            // absent.
                            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            requests.RequestParams acknowledgeParams = new requests.RequestParams(3);
                            acknowledgeParams.purchaseToken = purchaseToken;
                            billing.PlayBillingClient billingClient2 = billingClient;
                            if (billingClient2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            PurchaseAcknowledger purchaseAcknowledger = new PurchaseAcknowledger(fromPurchaseFlow);
                            billing.BillingLogger logger;
                            results.BillingResult result;
                            E0_2 failureLog;
                            // Every failure path below logs under its own code and hands the
                            // result to the acknowledger, which then receives one result per
                            // attempt just as a completed request would deliver.
                            if (!billingClient2.isReady()) {
                                logger = billingClient2.logger;
                                result = billing.BillingResults.SERVICE_DISCONNECTED;
                                failureLog = billing.BillingLogFactory.failure(2, 3, result);
                            } else {
                                int logCode;
                                // An empty token fails locally with INVALID_PURCHASE_TOKEN,
                                // without any call to the service.
                                if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                            "Please provide a valid purchase token.");
                                    logger = billingClient2.logger;
                                    result = billing.BillingResults.INVALID_PURCHASE_TOKEN;
                                    logCode = 26;
                                } else {
                                    if (billingClient2.apiVersion9Supported) {
                                        // The acknowledge request runs asynchronously with a 30000
                                        // ms limit, and the acknowledger receives either the
                                        // service result or the timeout result. A null future
                                        // means it was not scheduled, so the current client result
                                        // is delivered immediately.
                                        if (billingClient2.executeAsync(new tasks.BillingTask(billingClient2, acknowledgeParams, purchaseAcknowledger, 7), 30000L, new callbacks.TimeoutRunnable(billingClient2, 11, purchaseAcknowledger), billingClient2.resolveHandler())
                                                == null) {
                                            results.BillingResult currentResult = billingClient2.currentResult();
                                            billing.BillingLogger timeoutLogger = billingClient2.logger;
                                            E0_2 timeoutLog = billing.BillingLogFactory.failure(25, 3, currentResult);
                                            ((logging.BillingLoggerImpl) timeoutLogger).logFailure(timeoutLog);
                                            purchaseAcknowledger.onAcknowledgeResult(currentResult);
                                        }
                                        // Returns once the request is scheduled; the acknowledger
                                        // is told when it completes.
                                        return;
                                    }
                                    logger = billingClient2.logger;
                                    // Clients without apiVersion9Supported cannot acknowledge and
                                    // get FEATURE_NOT_SUPPORTED.
                                    result = billing.BillingResults.FEATURE_NOT_SUPPORTED;
                                    logCode = 27;
                                }
                                failureLog = billing.BillingLogFactory.failure(logCode, 3, result);
                            }
                            ((logging.BillingLoggerImpl) logger).logFailure(failureLog);
                            purchaseAcknowledger.onAcknowledgeResult(result);
                        } else {
                            recordPurchase(fromPurchaseFlow);
                        }
                        return;
                    }
                }
            }
        }
        // Reached when no completed premium purchase was found. A stored ownership flag is then
        // cleared and reported as invalidated; otherwise, a purchase flow that ended without a
        // purchase still sends purchase_ended.
        SharedPreferences preferences = AppInfo.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        if (preferences.getBoolean("Player42NoScope", false)) {
            logging.DebugLogger.log(this, StatusMessage.hasPurchaseWithoutBilling);
            FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
            if (firebaseAnalytics2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics2.logEvent("purchase_invalidated", null);
            SharedPreferences editablePreferences = AppInfo.preferences;
            if (editablePreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            SharedPreferences.Editor editor = editablePreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putBoolean("Player42NoScope", false);
            editor.apply();
            Intent intent = new Intent("purchase_invalidated");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(E_2.f()).sendBroadcast(intent);
        } else if (fromPurchaseFlow) {
            broadcastPurchaseEnded();
        }
    }

    /**
     * Applies the four consent choices in order: Crashlytics collection follows analyticsAllowed,
     * each choice is logged, then Analytics consent is built where storageAllowed drives both
     * analytics and ad storage, userDataAllowed drives ad user data, and personalizationAllowed
     * drives ad personalization.
     */
    public void updateConsent(boolean analyticsAllowed, boolean storageAllowed, boolean personalizationAllowed, boolean userDataAllowed) {
        // The Crashlytics component is looked up from the default app registry, and its absence
        // throws instead of silently skipping crash-collection consent.
        crashlytics.CrashlyticsComponent crashlyticsComponent = (crashlytics.CrashlyticsComponent) platform.AppRegistry.getDefault().get(crashlytics.CrashlyticsComponent.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashcore.CrashlyticsCore core = crashlyticsComponent.core;
        Boolean collectionEnabled = analyticsAllowed;
        CollectionArbiter arbiter = core.dataCollection;
        // The arbiter lock is taken before taskLock, so the explicit setting, the stored
        // preference and the task state change together.
        synchronized (arbiter) {
            // Marks the value as set at runtime rather than from the manifest and persists it, so
            // it still applies after a restart.
            arbiter.setInManifest = false;
            arbiter.crashlyticsDataCollectionEnabled = collectionEnabled;
            SharedPreferences.Editor editor = ((SharedPreferences) arbiter.preferences).edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", analyticsAllowed);
            editor.apply();
            synchronized (arbiter.taskLock) {
                // When collection is now enabled, the pending task is completed once so that
                // waiters proceed; when disabled after being settled, a fresh unsettled task
                // replaces it so later waiters block again.
                if (arbiter.isAutomaticDataCollectionEnabled()) {
                    if (!arbiter.taskSettled) {
                        ((tasks.OperationSource) arbiter.dataCollectionTask).trySetResult(null);
                        arbiter.taskSettled = true;
                    }
                } else if (arbiter.taskSettled) {
                    arbiter.dataCollectionTask = new tasks.OperationSource();
                    arbiter.taskSettled = false;
                }
            }
        }
        logging.DebugLogger.log(this, new ConsentMessage(0, analyticsAllowed));
        logging.DebugLogger.log(this, new ConsentMessage(1, storageAllowed));
        logging.DebugLogger.log(this, new ConsentMessage(2, personalizationAllowed));
        logging.DebugLogger.log(this, new ConsentMessage(3, userDataAllowed));
        FirebaseAnalytics firebaseAnalytics2 = firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        consent.ConsentType analyticsStorage = consent.ConsentType.ANALYTICS_STORAGE;
        consent.ConsentStatus analyticsStatus = storageAllowed ? consent.ConsentStatus.GRANTED : consent.ConsentStatus.DENIED;
        kotlin.Pair analyticsPair = new kotlin.Pair(analyticsStorage, analyticsStatus);
        consent.ConsentType adStorage = consent.ConsentType.AD_STORAGE;
        consent.ConsentStatus adStatus = storageAllowed ? consent.ConsentStatus.GRANTED : consent.ConsentStatus.DENIED;
        kotlin.Pair adPair = new kotlin.Pair(adStorage, adStatus);
        consent.ConsentType adUserData = consent.ConsentType.AD_USER_DATA;
        consent.ConsentStatus userDataStatus = userDataAllowed ? consent.ConsentStatus.GRANTED : consent.ConsentStatus.DENIED;
        kotlin.Pair userDataPair = new kotlin.Pair(adUserData, userDataStatus);
        consent.ConsentType adPersonalization = consent.ConsentType.AD_PERSONALIZATION;
        consent.ConsentStatus personalizationStatus = personalizationAllowed ? consent.ConsentStatus.GRANTED : consent.ConsentStatus.DENIED;
        Map map = kotlin.collections.MapsKt.mapOf(analyticsPair, adPair, userDataPair, new kotlin.Pair(adPersonalization, personalizationStatus));
        Bundle bundle = new Bundle();
        // Writes "granted" for ordinal 0 and "denied" for ordinal 1, so the bundle depends on the
        // enum's declaration order; a missing map entry writes no key.
        consent.ConsentStatus adStorageValue = (consent.ConsentStatus) map.get(adStorage);
        if (adStorageValue != null) {
            int ordinal = adStorageValue.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        consent.ConsentStatus analyticsStorageValue = (consent.ConsentStatus) map.get(analyticsStorage);
        if (analyticsStorageValue != null) {
            int ordinal = analyticsStorageValue.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        consent.ConsentStatus userDataValue = (consent.ConsentStatus) map.get(adUserData);
        if (userDataValue != null) {
            int ordinal = userDataValue.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        consent.ConsentStatus personalizationValue = (consent.ConsentStatus) map.get(adPersonalization);
        if (personalizationValue != null) {
            int ordinal = personalizationValue.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        // The bundle is passed on only after all four entries are written; analyticsAllowed is
        // then applied separately.
        i0_2 measurement = firebaseAnalytics2.a;
        measurement.f(new j0_2(measurement, bundle, 2));
        FirebaseAnalytics firebaseAnalytics3 = firebaseAnalytics;
        if (firebaseAnalytics3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Boolean analyticsEnabled = analyticsAllowed;
        i0_2 measurement2 = firebaseAnalytics3.a;
        measurement2.f(new m0_2(measurement2, analyticsEnabled, 0));
    }

    /**
     * Begins connecting the shared billing client, or reports setup as finished immediately when
     * it is already connected.
     */
    public void startConnection() {
        logging.DebugLogger.log(this, StatusMessage.startConnection);
        billing.PlayBillingClient billingClient2 = billingClient;
        if (billingClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // A new instance serves as the connection's setup listener; since all state is static it
        // behaves like any other instance.
        PurchaseManager billingClientStateListener = new PurchaseManager();
        // An already-ready client skips binding and goes straight to onBillingSetupFinished with
        // OK, which queries purchases and product details again.
        if (billingClient2.isReady()) {
            com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                    "Service connection is valid. No need to re-initialize.");
            billing.BillingLogger logger = billingClient2.logger;
            H0_2 successLog = billing.BillingLogFactory.success(6);
            ((logging.BillingLoggerImpl) logger).logSuccess(successLog);
            onBillingSetupFinished(billing.BillingResults.OK);
        } else {
            int state = billingClient2.state;
            int logCode = 1;
            billing.BillingLogger logger;
            results.BillingResult result;
            int errorCode;
            E0_2 failureLog;
            // State 1 marks a connection attempt in progress, so a second call fails with
            // CLIENT_CONNECTING instead of binding twice.
            if (state == 1) {
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                        "Client is already in the process of connecting to billing service.");
                logger = billingClient2.logger;
                result = billing.BillingResults.CLIENT_CONNECTING;
                errorCode = 37;
                failureLog = billing.BillingLogFactory.failure(errorCode, 6, result);
            } else if (billingClient2.state != 3) {
                billingClient2.state = 1;
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Starting in-app billing setup.");
                billingClient2.serviceConnection = new billing.BillingServiceConnection(billingClient2, billingClientStateListener);
                // Only a billing service inside the Play Store package is considered; the first
                // resolved service must belong to that package and have a class name.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = billingClient2.context.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingClient2.libraryVersion);
                            // A successful bind returns right away; setup then completes through
                            // the service connection created above.
                            if (billingClient2.context.bindService(intent2, billingClient2.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                        "Service was bonded successfully.");
                                return;
                            }
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Connection to Billing service is blocked.");
                            // Each reason for failing uses its own log code: 39 when the bind is
                            // refused, 40 for a service outside the Play Store package, 41 when
                            // nothing resolves; a resolved entry without service info keeps the
                            // initial code 1.
                            logCode = 39;
                        } else {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "The device doesn't have valid Play Store.");
                            logCode = 40;
                        }
                    }
                } else {
                    logCode = 41;
                }
                // The state goes back to 0 so that a later startConnection call can try again.
                billingClient2.state = 0;
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                        "Billing service unavailable on device.");
                logger = billingClient2.logger;
                result = billing.BillingResults.BILLING_UNAVAILABLE;
                failureLog = billing.BillingLogFactory.failure(logCode, 6, result);
            } else {
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                logger = billingClient2.logger;
                result = billing.BillingResults.SERVICE_DISCONNECTED;
                errorCode = 38;
                failureLog = billing.BillingLogFactory.failure(errorCode, 6, result);
            }
            ((logging.BillingLoggerImpl) logger).logFailure(failureLog);
            // Every failed attempt reports through onBillingSetupFinished, which ignores results
            // other than OK, so failures here only leave log entries.
            onBillingSetupFinished(result);
        }
    }

    /**
     * Stores the consent flags only; nothing here starts ad loading, but broadcastAdsInitialized
     * reads consentRequired afterwards.
     */
    public void onConsentInfoUpdated(ConsentInfo consentInformation) {
        Intrinsics.checkNotNullParameter(consentInformation, "consentInformation");
        canRequestAds = consentInformation.getConsentStatus() == 3;
        consentRequired = consentInformation.canRequestAds();
        logging.DebugLogger.log(this, StatusMessage.requiresPrivacyConsent);
        logging.DebugLogger.log(this, StatusMessage.canRequestAds);
    }
}
