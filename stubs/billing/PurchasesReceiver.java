// Stand-in: Play Billing's receiver of what the purchase screen reports; hands the result and the
// purchases to the purchases listener.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import receivers.BroadcastManager;

public final class PurchasesReceiver extends BroadcastReceiver {
    private final BroadcastManager manager;
    private final String action;
    private boolean registered;

    public PurchasesReceiver(BroadcastManager manager, String action) {
        this.manager = manager;
        this.action = action;
    }

    public synchronized void register(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public synchronized void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing RESPONSE_CODE reads as 6 (ERROR) here, whereas Play Billing's bundle reader
        // takes a missing code as 0 (OK).
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        String debugMessage = intent.getStringExtra("DEBUG_MESSAGE");
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
        if (data != null && signatures != null) {
            purchases = new ArrayList<>();
            try {
                for (int i = 0; i < data.size(); i++) {
                    purchases.add(new Purchase(data.get(i), signatures.get(i)));
                }
            } catch (JSONException e) {
                Log.w("BillingClient", "Got an exception trying to decode the purchase!", e);
                code = 6;
                purchases = null;
            }
        }
        manager.listener.onResult(BillingResults.create(debugMessage == null ? "" : debugMessage, code), purchases);
    }
}
