// Stand-in: the User Messaging Platform's form load: builds the form off the main thread, keeps it
// (as the privacy options form too where consent applies) and hands it to the listener on the main thread.
package consent;

import android.content.Context;

import java.util.concurrent.Executor;

import billing.BillingResult;
import com.google.android.gms.internal.ads.nh;
import util.ViewUtils;

public final class FormLoadTask {
    private final Context application;
    private final Executor backgroundExecutor;
    private final Executor uiExecutor;
    public final FormSpec spec;
    private final FormHelperFactory forms;

    FormLoadTask(Context application, Executor backgroundExecutor, Executor uiExecutor, FormSpec spec, FormHelperFactory forms) {
        this.application = application;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.spec = spec;
        this.forms = forms;
    }

    public void load(nh onLoaded, ViewUtils onError) {
        ThreadChecks.ensureMainThread();
        // The form is built locally with no server request, unlike the User Messaging Platform,
        // which loads the form's web page.
        backgroundExecutor.execute(() -> {
            ConsentForm form;
            try {
                form = (ConsentForm) forms.get();
            } catch (RuntimeException e) {
                BillingResult error = new ConsentError("The form could not be built: " + e.getMessage(), 1).toResult();
                uiExecutor.execute(() -> onError.handleError(error));
                return;
            }
            uiExecutor.execute(() -> {
                ConsentComponent component = ConsentComponent.of(application);
                ((FormLoader) component.formLoaderProvider.get()).loadedForm.set(form);
                int status = ((ConsentInfo) component.consentInformationProvider.get()).getConsentStatus();
                if (status == 2 || status == 3) {
                    ((FormManager) component.formManagerProvider.get()).formReference.set(form);
                }
                onLoaded.onConsentFormLoadSuccess(form);
            });
        });
    }
}
