// Stand-in: the Play Store's in-app review dialog. Plain: it shows nothing and answers at once, as
// a review flow that ended.
package com.android.vending.review;

import android.app.Activity;
import android.os.Bundle;

public class PlayStoreReviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
