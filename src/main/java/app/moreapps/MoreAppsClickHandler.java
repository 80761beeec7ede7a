/*
 * Dispatches taps on the more-apps view's fixed buttons by action. Action 0 logs a rate event and
 * opens the store page of AppInfo.defaultApp. Action 1 logs an event and opens the store with the
 * fixed developer string and true. Any other value logs a privacy event and drives the consent
 * flow. Each branch returns quietly when the view has no buttonPressedListener and casts that
 * listener to MarketLauncher. It throws if PurchaseManager.firebaseAnalytics is unset. The privacy
 * branch either shows an already loaded form, posts a CallbackRunnable code to MainThread.handler
 * for a ConsentHandler, or queues one retry of the consent request on the component's executor.
 */
package app.moreapps;

import actions.ActionRunnable;

import app.core.AppInfo;
import app.core.PurchaseManager;

import app.navigation.ConsentHandler;
import app.navigation.MarketLauncher;

import work.ErrorListener;
import work.RequestRunnable;

import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.ui.activities.MainActivity;
import com.vellaren.wouldyourather.ui.views.MoreAppsView;

import consent.CallbackRunnable;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentInfo;
import consent.FormManager;
import consent.LazyProvider;
import consent.MainThread;

import util.ViewUtils;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import cache.BoundedCache;

/** Click handler for the rate, other apps and privacy buttons of {@link MoreAppsView}. */
public final class MoreAppsClickHandler implements View.OnClickListener {

    public final int action; // 0=rate, 1=other apps, otherwise privacy
    public final MoreAppsView view;

    public MoreAppsClickHandler(MoreAppsView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MoreAppsView moreAppsView = this.view;
                Intrinsics.checkNotNullParameter(moreAppsView, "this$0");
                ButtonPressedListener listener = moreAppsView.buttonPressedListener;
                if (listener != null) {
                    MarketLauncher marketLauncher = (MarketLauncher) listener;
                    FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("more_apps_rate_app", null);
                        // Rate always targets defaultApp, never the app entries shown in the list.
                        marketLauncher.openStorePage(AppInfo.getPackageName(AppInfo.defaultApp), false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            case 1: {
                MoreAppsView moreAppsView = this.view;
                Intrinsics.checkNotNullParameter(moreAppsView, "this$0");
                ButtonPressedListener listener = moreAppsView.buttonPressedListener;
                if (listener != null) {
                    MarketLauncher marketLauncher = (MarketLauncher) listener;
                    FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("more_apps_show_other_apps", null);
                        // This is the only caller here that passes true together with a
                        // non-package string; the other branches pass a package name and false.
                        marketLauncher.openStorePage("YOUR_DEVELOPER_ID", true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            default: {
                MoreAppsView moreAppsView = this.view;
                Intrinsics.checkNotNullParameter(moreAppsView, "this$0");
                ButtonPressedListener listener = moreAppsView.buttonPressedListener;
                if (listener != null) {
                    MarketLauncher marketLauncher = (MarketLauncher) listener;
                    BoundedCache sharedCache = MainActivity.sharedCache;
                    MainActivity mainActivity = marketLauncher.activity;
                    // getClass() serves as a null check on the activity before any consent work
                    // starts.
                    mainActivity.getClass();
                    FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("more_apps_manage_privacy", null);
                        // This single handler receives every outcome below, both the posted
                        // CallbackRunnable codes and the result of form.show.
                        ConsentHandler consentHandler = new ConsentHandler(mainActivity, 1);
                        FormManager formManager = (FormManager) ((LazyProvider) ConsentComponent.from(mainActivity).formManagerProvider).get();
                        formManager.getClass();
                        MainThread.checkMainThread();
                        ConsentInfo consentInfo = (ConsentInfo) ((LazyProvider) ConsentComponent.from(mainActivity).consentInformationProvider).get();
                        // Codes given to CallbackRunnable on this branch: 0 when no ConsentInfo is
                        // available, 1 before a possible retry, 2 when the status equals 2, and 3
                        // when a form counted as loaded but formReference is empty.
                        if (consentInfo == null) {
                            MainThread.handler.post(new CallbackRunnable(consentHandler, 0));
                            return;
                        } else if (consentInfo.formLoader.loadedForm.get() != null || consentInfo.getConsentStatus() == 2) {
                            if (consentInfo.getConsentStatus() == 2) {
                                MainThread.handler.post(new CallbackRunnable(consentHandler, 2));
                                return;
                            }
                            // Here the status is not 2, so loadedForm was non-null, yet
                            // formReference is a separate reference and may still hold null.
                            ConsentForm form = (ConsentForm) formManager.formReference.get();
                            if (form == null) {
                                MainThread.handler.post(new CallbackRunnable(consentHandler, 3));
                                return;
                            } else {
                                form.show(mainActivity, consentHandler);
                                // The ActionRunnable with 19 is queued on the form manager's
                                // executor only after show has been called on the activity.
                                formManager.executor.execute(new ActionRunnable(formManager, 19));
                                return;
                            }
                        } else {
                            // Code 1 is posted before the retry decision, so the handler hears it
                            // even when the retry is skipped and only the warning below is logged.
                            MainThread.handler.post(new CallbackRunnable(consentHandler, 1));
                            if (consentInfo.isUpdateCalled()) {
                                boolean retrying;
                                // The flag is read under consentInfo.lock rather than through
                                // isRetryInProgress.
                                synchronized (consentInfo.lock) {
                                    retrying = consentInfo.retryInProgress;
                                }
                                if (!retrying) {
                                    // This is set before the task is queued. As long as the flag
                                    // reads back true, later taps skip the retry and fall through
                                    // to the warning below.
                                    consentInfo.setRetryInProgress(true);
                                    BoundedCache boundedCache = consentInfo.requestCache;
                                    ViewUtils viewUtils = new ViewUtils(consentInfo, 28);
                                    ErrorListener errorListener = new ErrorListener(consentInfo, 28);
                                    ConsentComponent component = consentInfo.component;
                                    component.getClass();
                                    RequestRunnable task = new RequestRunnable(component, mainActivity, boundedCache, viewUtils, errorListener, 4, false);
                                    ((Executor) component.executor).execute(task);
                                    return;
                                }
                            }
                            // Reached when the update was never called, or when a retry is already
                            // running. The message prints both flags so the two cases can be told
                            // apart.
                            Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.isUpdateCalled() + ", retryRequestIsInProgress=" + consentInfo.isRetryInProgress());
                            return;
                        }
                    } else {
                        // A missing firebaseAnalytics stops this branch with an exception before
                        // any event is logged or any consent state is read.
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else {
                    // Without a listener, the privacy branch returns without logging or touching
                    // consent state.
                    return;
                }
            }
        }
    }
}
