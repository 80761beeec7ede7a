// Stand-in: the Play Store's purchase screen. Plain: it shows nothing and answers at once, with
// the purchase when a test has paid for the product, else as cancelled by the user.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlayStorePurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject purchase = PlayStoreBillingService.buy(getIntent().getStringExtra("productId"), getIntent().getStringExtra("packageName"));
        Intent answer = new Intent();
        if (purchase != null) {
            ArrayList<String> data = new ArrayList<>();
            data.add(purchase.toString());
            ArrayList<String> signatures = new ArrayList<>();
            signatures.add("signature");
            answer.putExtra("RESPONSE_CODE", 0);
            answer.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
            answer.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
            setResult(RESULT_OK, answer);
        } else {
            answer.putExtra("RESPONSE_CODE", 1);
            answer.putExtra("DEBUG_MESSAGE", "User canceled the purchase.");
            setResult(RESULT_CANCELED, answer);
        }
        finish();
    }
}
