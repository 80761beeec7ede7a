// Stand-in: the User Messaging Platform's ConsentForm, plain: an AlertDialog whose answer is written as
// the IABTCF_ keys, makes the status obtained (3) and is reported to the consent handler.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import app.navigation.ConsentHandler;
import billing.BillingResult;

public final class ConsentForm {
    private final String title;
    private final String message;
    private final SharedPreferences dataStore;
    private final ErrorReporter errorReporter;
    private final FormSpec spec;
    private final Executor uiExecutor;

    ConsentForm(String title, String message, SharedPreferences dataStore, ErrorReporter errorReporter, FormSpec spec, Executor uiExecutor) {
        this.title = title;
        this.message = message;
        this.dataStore = dataStore;
        this.errorReporter = errorReporter;
        this.spec = spec;
        this.uiExecutor = uiExecutor;
    }

    public void show(Activity activity, ConsentHandler consentHandler) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            BillingResult error = new ConsentError("The activity is finishing; the form cannot be shown.", 3).toResult();
            errorReporter.report(error);
            uiExecutor.execute(() -> consentHandler.handleConsentResult(error));
            return;
        }
        // Shows a plain two-button dialog, where the User Messaging Platform shows a web form
        // loaded from its server.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> answer(activity, consentHandler, true))
                .setNegativeButton("Do not consent", (dialog, which) -> answer(activity, consentHandler, false))
                .show();
    }

    private void answer(Activity activity, ConsentHandler consentHandler, boolean granted) {
        // Every purpose gets the single answer given, while the library's form can set purposes
        // separately.
        String purposes = (granted ? "1" : "0").repeat(spec.purposeCount);
        dataStore.edit()
                .putInt("IABTCF_gdprApplies", 1)
                .putString("IABTCF_PublisherConsent", purposes)
                .putString("IABTCF_PublisherLegitimateInterests", purposes)
                .commit();
        ((ConsentInfo) ((LazyProvider) ConsentComponent.from(activity).consentInformationProvider).get()).setConsentStatus(3);
        uiExecutor.execute(() -> consentHandler.handleConsentResult(null));
    }
}
