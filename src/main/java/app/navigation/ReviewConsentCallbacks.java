/*
 * Implements three callbacks for MainActivity in one class: completion of an operation, and
 * success and failure of a consent information update. In mode 0, onComplete stores the review
 * request time and, if the activity allows it, launches the review dialog and registers a new
 * instance in mode 2 on the resulting operation. In any other mode it logs which trigger led to
 * the review. onConsentUpdated either finishes at once through ConsentHandler when consent is
 * already obtained, or wires up the consent form's factories and loads the form, with
 * ConsentHandler handling the outcome.
 */
package app.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import billing.BillingResult;
import cache.BoundedCache;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.measurement.N1;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;

import consent.ConsentComponent;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.DelegatingProvider;
import consent.ErrorReporter;
import consent.FormComponent;
import consent.FormHelperFactory;
import consent.FormLoadTask;
import consent.FormLoader;
import consent.FormSpec;
import consent.FormViewFactory;
import consent.FormWebViewFactory;
import consent.LazyProvider;
import consent.ThreadChecks;
import consentlisteners.ConsentUpdateFailureListener;
import consentlisteners.ConsentUpdateSuccessListener;
import app.core.AppInfo;
import app.core.PurchaseManager;
import app.core.RemoteConfig;
import inject.InstanceFactory;
import logging.DebugLogger;
import review.ReviewInfoBase;
import review.ReviewInfoData;
import review.ReviewResultReceiver;
import kotlin.jvm.internal.Intrinsics;
import tasks.CompletionListener;
import tasks.Operation;
import tasks.OperationSource;
import taskutil.Operations;
import util.ViewUtils;

import java.util.Date;

public final class ReviewConsentCallbacks implements CompletionListener, ConsentUpdateSuccessListener, ConsentUpdateFailureListener {
    /**
     * Read only by onComplete: 0 handles the review-info request, and any other value (2 is used
     * below) handles the finished review flow.
     */
    public final int mode;
    public final MainActivity activity;

    public ReviewConsentCallbacks(MainActivity mainActivity, int index) {
        this.mode = index;
        this.activity = mainActivity;
    }

    @Override
    public void onConsentUpdateFailed(BillingResult billingResult) {
        BoundedCache cache = MainActivity.Companion;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The failure is only logged, as ConsentErrorMessage kind 1; no consent handling or retry
        // follows from here.
        DebugLogger.log(mainActivity, new ConsentErrorMessage(billingResult, 1));
    }

    @Override
    public void onComplete(Operation task) {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "request");
                // The timestamp is saved before the success check, so a failed request still
                // counts as the last review request. StartupTask's interstitial check then sees a
                // non-null date.
                Date requestedAt = new Date();
                if (AppInfo.preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                } else {
                    SharedPreferences.Editor editor = AppInfo.preferences.edit();
                    Intrinsics.checkNotNull(editor);
                    editor.putLong("LastTimeRequestedReview", requestedAt.getTime());
                    // apply writes to disk asynchronously, but the in-memory preferences already
                    // hold the new value.
                    editor.apply();
                    if (task.isSuccessful()) {
                        ReviewInfoBase reviewInfo = (ReviewInfoBase) task.getResult();
                        // When canShowReviewFlow is false, the review info is fetched and dropped.
                        // No mode 2 callback is registered, so no show_review_request event is
                        // logged.
                        if (mainActivity.canShowReviewFlow) {
                            N1 reviewManager = mainActivity.reviewManager;
                            if (reviewManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                                throw null;
                            } else {
                                ReviewInfoData reviewInfoResult = (ReviewInfoData) reviewInfo;
                                Operation flowTask;
                                // A no-op review info yields an already completed operation, so
                                // the mode 2 callback still runs and logs the event without any
                                // dialog.
                                if (reviewInfoResult.isNoOp) {
                                    flowTask = Operations.completed(null);
                                } else {
                                    Intent dialogIntent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                                    dialogIntent.putExtra("confirmation_intent", reviewInfoResult.confirmationIntent);
                                    // Copies the decor view's current system UI visibility into
                                    // window_flags.
                                    dialogIntent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                                    OperationSource callbackTask = new OperationSource();
                                    // The operation taken from callbackTask is the one handed
                                    // back; callbackTask is given to the result receiver rather
                                    // than completed here.
                                    dialogIntent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.u_3, callbackTask));
                                    mainActivity.startActivity(dialogIntent);
                                    Operation dialogTask = callbackTask.operation;
                                    flowTask = dialogTask;
                                }

                                // Registered on whichever operation was chosen, so the analytics
                                // below run once either the dialog path or the no-op path
                                // completes.
                                flowTask.addCompletionListener(new ReviewConsentCallbacks(mainActivity, 2));
                            }
                        }
                    } else {
                        DebugLogger.log(mainActivity, AnalyticsEvent.ReviewInfoFailed);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // Recomputes why the review was shown; the statements trigger takes precedence
                // over the launch-count trigger when both hold.
                boolean shownByCount = mainActivity.statementsShownCount >= RemoteConfig.statementsForReviewLimit;
                if (shownByCount) {
                    int statementsForReviewLimit = RemoteConfig.statementsForReviewLimit;
                    Bundle eventParams = new Bundle();
                    eventParams.putString("source", "statements");
                    // count carries the configured limit, not statementsShownCount; for example,
                    // with a limit of 20 and 23 statements shown, the event sends count=20.
                    eventParams.putInt("count", statementsForReviewLimit);
                    FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("show_review_request", eventParams);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else if (MainActivity.shouldRequestReviewByLaunches()) {
                    if (AppInfo.preferences != null) {
                        // Here count is the stored TimesLaunched value, 0 when absent. If neither
                        // trigger holds, no event is logged.
                        int timesLaunched = AppInfo.preferences.getInt("TimesLaunched", 0);
                        Bundle eventParams = new Bundle();
                        eventParams.putString("source", "times_launched");
                        eventParams.putInt("count", timesLaunched);
                        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("show_review_request", eventParams);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                }
                break;
        }
    }

    @Override
    public void onConsentUpdated() {
        BoundedCache cache = MainActivity.Companion;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // This mode 0 handler reads MainActivity.consentInformation and updates the privacy
        // button, so that field must be set before either path below reaches it.
        ConsentHandler consentHandler = new ConsentHandler(mainActivity, 0);
        ConsentInfo consentInfo = (ConsentInfo) ((LazyProvider) ConsentComponent.from(mainActivity).consentInformationProvider).get();
        if (consentInfo.isConsentObtained()) {
            // Null means there is no error to log.
            consentHandler.handleConsentResult(null);
            return;
        }

        // Load and show the consent form
        FormLoader formService = (FormLoader) ((LazyProvider) ConsentComponent.from(mainActivity).formLoaderProvider).get();
        // Form loading must run on the main thread; the check runs again before the pending form
        // is read.
        ThreadChecks.ensureMainThread();

        nh formListener = new nh(mainActivity, 27, consentHandler);
        final ViewUtils errorHandler = new ViewUtils(consentHandler, 27);
        ThreadChecks.ensureMainThread();
        // A null pending form ends the flow: a ConsentError with code 3 is passed to the error
        // handler and no form is loaded.
        FormSpec consentForms = (FormSpec) formService.pendingForm.get();
        if (consentForms == null) {
            errorHandler.handleError(new ConsentError("No available form can be built.", 3).toResult());
            return;
        }

        FormComponent consentComponents = (FormComponent) formService.formComponentProvider.get();
        ConsentComponent component = consentComponents.component;
        InstanceFactory formsProvider = (InstanceFactory) component.applicationFactory;
        DelegatingProvider formsDelegate = new DelegatingProvider(formsProvider, 1);
        LazyProvider helpMessageProvider = LazyProvider.of(formsDelegate);
        InstanceFactory consentFormsProvider = new InstanceFactory(consentForms);
        // Created empty and handed to FormViewFactory before it has a delegate, because the web
        // view factory it will delegate to is itself built from FormViewFactory through
        // FormHelperFactory. The delegate is set below to close that loop.
        DelegatingProvider helpMessageViewBuilderProvider = new DelegatingProvider();
        FormViewFactory formViewFactory = new FormViewFactory((InstanceFactory) component.applicationFactory, helpMessageProvider, (LazyProvider) component.dataStoreProvider, (ErrorReporter) component.errorReporter, helpMessageViewBuilderProvider, (LazyProvider) component.uiExecutorProvider);
        FormHelperFactory staysOpenForAdWallOnSetViewProvidersToHelpMessage = new FormHelperFactory(helpMessageProvider, formViewFactory);
        FormWebViewFactory webViewFactory = new FormWebViewFactory((InstanceFactory) component.applicationFactory, (LazyProvider) component.backgroundExecutorProvider, helpMessageProvider, (LazyProvider) component.uiExecutorProvider, consentFormsProvider, staysOpenForAdWallOnSetViewProvidersToHelpMessage);
        LazyProvider helpMessageView = LazyProvider.of(webViewFactory);
        // A provider whose delegate is already set raises IllegalStateException instead of being
        // rewired.
        if (helpMessageViewBuilderProvider.delegate == null) {
            helpMessageViewBuilderProvider.delegate = helpMessageView;
            // get goes through the lazy web view factory to produce the load task. load receives
            // the form listener and the same error handler used for the missing-form case.
            FormLoadTask loadTask = (FormLoadTask) helpMessageViewBuilderProvider.get();
            loadTask.load(formListener, errorHandler);
        } else
            throw new IllegalStateException();
    }
}
