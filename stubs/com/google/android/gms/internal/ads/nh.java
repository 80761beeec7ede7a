// Stand-in: a renamed listener class; kind 27 is the form-loaded listener of the consent start: it
// shows the loaded form while consent is required, else reports the consent handling as done.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.navigation.ConsentHandler;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentInfo;
import consent.LazyProvider;

public final class nh {
    private final Activity activity;
    private final ConsentHandler consentHandler;

    public nh(Activity activity, int kind, ConsentHandler consentHandler) {
        this.activity = activity;
        this.consentHandler = consentHandler;
    }

    public void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentInfo consentInfo = (ConsentInfo) ((LazyProvider) ConsentComponent.from(activity).consentInformationProvider).get();
        if (consentInfo.getConsentStatus() == 2) {
            form.show(activity, consentHandler);
        } else {
            consentHandler.handleConsentResult(null);
        }
    }
}
