// Stand-in: Play Billing's background calls to the store, merged under one renamed name; mode
// picks the call: 4 product details, 6 the purchase screen without extra parameters, 7 the
// acknowledgement of a purchase. Results reach their listener on the main thread.
package tasks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.PurchaseAcknowledger;
import billing.BillingResults;
import billing.PlayBillingClient;
import billing.ProductInfo;
import billing.ProductQuery;
import listeners.BillingListener;
import queries.ProductDetailsQuery;
import requests.RequestParams;
import results.BillingResult;

public final class BillingTask implements Callable<Object> {
    private final PlayBillingClient client;
    private final int mode;
    private String productId;
    private String productType;
    private ProductDetailsQuery query;
    private BillingListener listener;
    private RequestParams acknowledgeParams;
    private PurchaseAcknowledger acknowledger;

    public BillingTask(PlayBillingClient client, String productId, String productType, int mode) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.mode = mode;
    }

    public BillingTask(PlayBillingClient client, ProductDetailsQuery query, BillingListener listener, int mode) {
        this.client = client;
        this.query = query;
        this.listener = listener;
        this.mode = mode;
    }

    public BillingTask(PlayBillingClient client, RequestParams acknowledgeParams, PurchaseAcknowledger acknowledger, int mode) {
        this.client = client;
        this.acknowledgeParams = acknowledgeParams;
        this.acknowledger = acknowledger;
        this.mode = mode;
    }

    @Override
    public Object call() throws Exception {
        String packageName = client.context.getPackageName();
        switch (mode) {
            case 4: {
                ArrayList<String> ids = new ArrayList<>();
                String type = "inapp";
                for (Object product : query.productList) {
                    ids.add(((ProductQuery) product).productId);
                    // The stub keeps only the last product's type and asks for "inapp" on an empty
                    // list, with no check that all products share one type; Play Billing's query
                    // parameters reject both a mixed list and an empty one.
                    type = ((ProductQuery) product).productType;
                }
                Bundle request = new Bundle();
                request.putStringArrayList("ITEM_ID_LIST", ids);
                // A failing service call here throws out of call() and the listener is never told,
                // whereas Play Billing catches such failures and passes an error result to the
                // listener.
                Bundle response = client.service.getProductDetails(17, packageName, type, request);
                int code = response.getInt("RESPONSE_CODE");
                List<ProductInfo> details = new ArrayList<>();
                if (code == 0) {
                    for (String json : response.getStringArrayList("DETAILS_LIST")) {
                        details.add(new ProductInfo(json));
                    }
                }
                BillingResult result = BillingResults.create(response.getString("DEBUG_MESSAGE", ""), code);
                client.callbackHandler.post(() -> listener.onResult(result, details));
                return null;
            }
            case 7: {
                Bundle response = client.service.acknowledgePurchase(9, packageName, acknowledgeParams.purchaseToken, new Bundle());
                BillingResult result = BillingResults.create(response.getString("DEBUG_MESSAGE", ""), response.getInt("RESPONSE_CODE"));
                client.callbackHandler.post(() -> acknowledger.onAcknowledgeResult(result));
                return null;
            }
            default:
                return client.service.getBuyIntent(mode, packageName, productId, productType, new Bundle());
        }
    }
}
