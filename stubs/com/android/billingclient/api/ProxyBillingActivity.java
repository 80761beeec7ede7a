// Stand-in: Play Billing's invisible activity that opens the store's purchase screen and passes
// what it answers on to the billing client as a purchases-updated broadcast.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

public class ProxyBillingActivity extends Activity {
    static final int REQUEST_CODE_LAUNCH_ACTIVITY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT", PendingIntent.class);
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE_LAUNCH_ACTIVITY, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | NullPointerException e) {
            Log.w("ProxyBillingActivity", "Got exception while trying to start a purchase flow.", e);
            report(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LAUNCH_ACTIVITY) {
            // A screen closed without an answer counts as cancelled by the user.
            int code = data == null ? (resultCode == RESULT_OK ? 6 : 1) : data.getIntExtra("RESPONSE_CODE", 6);
            report(code, data);
        }
        finish();
    }

    private void report(int code, Intent data) {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        if (data != null && data.getExtras() != null) {
            update.putExtras(data.getExtras());
        }
        update.putExtra("RESPONSE_CODE", code);
        sendBroadcast(update);
    }
}
