// Stand-in: the Play Store's billing service, which a device has and the app binds to through
// com.android.vending.billing.InAppBillingService.BIND. It sells the premium pack at a price and
// answers unpaid: nobody owns anything and a buy ends cancelled, unless a test's own call pays
// for a product (pay) or gives the user one (own). A run installs it as a device has the Play
// Store; the app never does.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStoreBillingService extends Service {
    public static final String PREMIUM_PACK = "com.vellaren.wouldyourather.premium_pack";
    static final String PRICE = "$3.00";

    // Products a test has paid for; the next buy of one of them succeeds.
    private static final ArrayList<String> paid = new ArrayList<>();
    // Purchases the user owns, by product id.
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();

    public static synchronized void pay(String productId) {
        paid.add(productId);
    }

    /**
     * Ownership lives in static fields of this process, shared by every package and lost when the
     * process ends, whereas the Play Store keeps purchases per account.
     */
    public static synchronized void own(String productId, String packageName, boolean acknowledged) {
        owned.put(productId, purchase(productId, packageName, acknowledged));
    }

    public static synchronized void reset() {
        paid.clear();
        owned.clear();
    }

    public static synchronized boolean isAcknowledged(String productId) {
        JSONObject purchase = owned.get(productId);
        return purchase != null && purchase.optBoolean("acknowledged");
    }

    // Called by the purchase screen: the purchase JSON when the product was paid for, else null.
    static synchronized JSONObject buy(String productId, String packageName) {
        // A product is bought only after pay queued it, and each pay covers one buy; otherwise the
        // screen answers as cancelled, never with a real payment.
        if (!paid.remove(productId)) {
            return null;
        }
        JSONObject purchase = purchase(productId, packageName, false);
        owned.put(productId, purchase);
        return purchase;
    }

    private static JSONObject purchase(String productId, String packageName, boolean acknowledged) {
        try {
            return new JSONObject()
                    .put("orderId", "GPA.0000-" + System.nanoTime())
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token-" + productId + "-" + System.nanoTime())
                    .put("acknowledged", acknowledged);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle answer(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    private final class Store extends Binder implements InAppBillingService {
        Store() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Any type other than "inapp" gets 3 (BILLING_UNAVAILABLE), so subscriptions, which
            // the Play Store supports, are never available here.
            return "inapp".equals(type) ? 0 : 3;
        }

        @Override
        public Bundle getProductDetails(int apiVersion, String packageName, String type, Bundle request) {
            Bundle bundle = answer(0, "");
            ArrayList<String> details = new ArrayList<>();
            for (String id : request.getStringArrayList("ITEM_ID_LIST")) {
                // The catalogue is fixed to the premium pack at "$3.00" (3000000 micros, USD),
                // instead of the products the developer sets up for the app.
                if (PREMIUM_PACK.equals(id) && "inapp".equals(type)) {
                    try {
                        details.add(new JSONObject()
                                .put("productId", id)
                                .put("type", "inapp")
                                .put("title", "Premium pack")
                                .put("name", "Premium pack")
                                .put("description", "All the statements")
                                .put("packageName", packageName)
                                .put("skuDetailsToken", "details-" + id)
                                .put("oneTimePurchaseOfferDetails", new JSONObject()
                                        .put("formattedPrice", PRICE)
                                        .put("priceAmountMicros", 3000000)
                                        .put("priceCurrencyCode", "USD")
                                        .put("offerIdToken", "offer-" + id))
                                .toString());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extras) {
            if (!PREMIUM_PACK.equals(productId)) {
                return answer(4, "Item is not available.");
            }
            synchronized (PlayStoreBillingService.class) {
                if (owned.containsKey(productId)) {
                    return answer(7, "Item is already owned.");
                }
            }
            Intent screen = new Intent()
                    .setClassName("com.android.vending", PlayStorePurchaseActivity.class.getName())
                    .putExtra("productId", productId)
                    .putExtra("packageName", packageName);
            Bundle bundle = answer(0, "");
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(PlayStoreBillingService.this, 0, screen, PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, Bundle extras) {
            Bundle bundle = answer(0, "");
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            synchronized (PlayStoreBillingService.class) {
                if ("inapp".equals(type)) {
                    // Every owned purchase is listed whatever packageName asks, each with the
                    // fixed text "signature" where the Play Store gives a signature of the
                    // purchase JSON made with the app's key.
                    for (JSONObject purchase : owned.values()) {
                        data.add(purchase.toString());
                        signatures.add("signature");
                    }
                }
            }
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
            synchronized (PlayStoreBillingService.class) {
                for (JSONObject purchase : owned.values()) {
                    if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                        try {
                            purchase.put("acknowledged", true);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        return answer(0, "");
                    }
                }
            }
            return answer(8, "Item is not owned by the user.");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Store();
    }
}
