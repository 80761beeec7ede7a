// Stand-in: Play Billing's background call that asks the store for the purchase screen of a
// product, with the launch parameters in extras.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class LaunchFlowTask implements Callable<Bundle> {
    private final PlayBillingClient client;
    private final int apiVersion;
    private final String productId;
    private final String productType;
    private final Bundle extras;

    public LaunchFlowTask(PlayBillingClient client, int apiVersion, String productId, String productType, FlowParams flowParams, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(apiVersion, client.context.getPackageName(), productId, productType, extras);
    }
}
