/*
 * Runs the upgrade screen: it builds its view binding, shows the selected product's price on the
 * purchase button, and, when a purchase starts, slides its content off to the left while a
 * completion panel slides in from the right. refreshPriceUi reads the shared
 * PurchaseManager.selectedProductDetails and switches between a priced, clickable button and a
 * spinner with a disabled button. While the activity is resumed, two local-broadcast receivers
 * listen for the product-loaded and purchase-ended actions, and onPause removes them again.
 * onCreate must finish before refreshPriceUi or startPurchase runs, because both read binding, and
 * startPurchase also reads upgradeCompleteLayout; either throws an uninitialized-property
 * exception while still null.
 */
package com.vellaren.wouldyourather.ui.activities;

import callbacks.BackPressHandler;

import cache.BoundedCache;

import app.databinding.UpgradeCompleteBinding;

import anim.ViewAnimationEndAction;

import app.databinding.ActivitySettingsBinding;

import app.core.PurchaseManager;

import app.navigation.DelayedUpgradeAction;
import app.navigation.UpgradeClickListener;
import app.navigation.PurchaseEventReceiver;
import app.navigation.TransitionActivity;
import app.navigation.AnimationPosition;

import products.ProductPricing;

import billing.ProductInfo;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaren.wouldyourather.R;
import com.vellaren.wouldyourather.ui.views.BouncyButton;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.statements.StatementsSettings;

import kotlin.collections.CollectionsKt;


import kotlin.Unit;

import app.core.AppInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class UpgradeActivity extends TransitionActivity {
    public static final BoundedCache ITEM_LIMIT = new BoundedCache(10);
    /**
     * While true, the next onResume clears it and skips its analytics, receiver registration and
     * auto-purchase check, and any onPause that sees it set skips unregistering the receivers.
     */
    public boolean skipNextResume;
    /**
     * Set by startPurchase and never cleared in this class, so after the first purchase attempt
     * every later startPurchase call on this instance returns immediately.
     */
    public boolean purchaseStarted;
    /**
     * startPurchase also returns early when this is set, independently of purchaseStarted.
     */
    public boolean purchaseCompleted;
    /**
     * Assigned once in onCreate; every read null-checks it and throws an uninitialized-property
     * exception if onCreate has not yet built it.
     */
    public ActivitySettingsBinding binding;
    /**
     * Found by the purchase_loading_layout id after setContentView; startPurchase moves it
     * off-screen and makes it visible before sliding it in.
     */
    public ConstraintLayout upgradeCompleteLayout;

    /**
     * The second constructor argument tells the two receivers apart: 0 is registered in onResume
     * for "purchase_product_loaded", 1 for "purchase_ended".
     */
    public final PurchaseEventReceiver productLoadedReceiver = new PurchaseEventReceiver(this, 0);
    public final PurchaseEventReceiver purchaseEndedReceiver = new PurchaseEventReceiver(this, 1);

    /**
     * Puts the purchase button and progress bar into one of two states, depending only on whether
     * PurchaseManager.selectedProductDetails is set when this is called.
     */
    public final void refreshPriceUi() {
        // Stays null unless the product branch runs to its end, so the fallback block below runs
        // exactly when no product details are available.
        Unit status = null;

        // A shared static that may still be null, for example before billing has loaded the
        // product; the null case is the waiting state.
        ProductInfo pd = PurchaseManager.selectedProductDetails;
        if (pd != null) {

            // Visibility 4 is View.INVISIBLE, so the spinner keeps its space in the layout while
            // hidden.
            ActivitySettingsBinding activitySettingsBinding = this.binding;
            String str = null;
            if (activitySettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ProgressBar) activitySettingsBinding.progressBar).setVisibility(4);

            ActivitySettingsBinding activitySettingsBinding2 = this.binding;
            if (activitySettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The offer details may be null; then str stays null and the button gets no text but
            // is still made clickable below.
            ProductPricing oneTimePurchaseOfferDetails = pd.getOfferDetails();
            if (oneTimePurchaseOfferDetails != null)
                str = oneTimePurchaseOfferDetails.formattedPrice;
            // Worked examples: "$4.00" becomes "$4", "4,00 €" becomes "4 €", "1.000,00" becomes
            // "1.000", while "$4.99" or "1,005" are left unchanged because the lookahead requires
            // whitespace, the end of the string, "$" or "€" right after the two zeros.
            if (str != null) {
                // Strip a zero decimal part (",00" / ".00") from the displayed price
                str = Pattern.compile("(,00|\\.00)(?=\\s|$|\\$|€)").matcher(str).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(str, "replaceAll(...)");
            } else {
                // The unformatted null is passed straight to setText, which leaves the button
                // blank.
                str = null;
            }

            ((BouncyButton) activitySettingsBinding2.purchaseButton).setText(str);

            // Clickability is restored here even if no price text could be built.
            ActivitySettingsBinding activitySettingsBinding3 = this.binding;
            if (activitySettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((BouncyButton) activitySettingsBinding3.purchaseButton).setClickable(true);
            // Marks the product branch as done so the waiting-state block is skipped.
            status = Unit.INSTANCE;
        }

        // Waiting state: the button is blanked and disabled, and visibility 0 (View.VISIBLE) shows
        // the spinner until a later call finds product details.
        if (status == null) {
            ActivitySettingsBinding activitySettingsBinding = this.binding;
            if (activitySettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((BouncyButton) activitySettingsBinding.purchaseButton).setText(null);

            ActivitySettingsBinding activitySettingsBinding2 = this.binding;
            if (activitySettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((BouncyButton) activitySettingsBinding2.purchaseButton).setClickable(false);

            ActivitySettingsBinding activitySettingsBinding3 = this.binding;
            if (activitySettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ProgressBar) activitySettingsBinding3.progressBar).setVisibility(0);
        }
    }

    /**
     * Starts the purchase hand-off animation: it logs an analytics event, parks the completion
     * panel just past the right edge, slides every registered content view off to the left and
     * queues two follow-up actions to run once the 300 ms slide is over.
     */
    public final void startPurchase() {
        // Guards against re-entry from double taps, the back handler or the auto-purchase path in
        // onResume; any of these can reach this method more than once.
        if (this.purchaseStarted || this.purchaseCompleted) {
            return;
        }
        // Set before any other work so that a second call arriving while this one animates is
        // ignored.
        this.purchaseStarted = true;
        // Disabling the button also stops further taps from reaching the purchase listener during
        // the animation.
        ActivitySettingsBinding activitySettingsBinding = this.binding;
        if (activitySettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BouncyButton) activitySettingsBinding.purchaseButton).setClickable(false);
        Bundle bundle = new Bundle();
        // Records the statement counter at the moment of purchase together with the event type, so
        // the event shows how far the user had got.
        bundle.putInt("statements", StatementsSettings.statementCounter);
        bundle.putString("type", "purchase");
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        // PurchaseManager.firebaseAnalytics must have been set elsewhere before this point;
        // otherwise this throws rather than skipping the log.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("upgrade_purchase", bundle);
        // The decor view width is the full window width; it is 0 if the window has not been laid
        // out yet, and then both the panel offset and the slide distance collapse to almost
        // nothing.
        float width2 = this.getWindow().getDecorView().getWidth();
        ConstraintLayout completeLayout = this.upgradeCompleteLayout;
        if (completeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upgradeCompleteLayout");
            throw null;
        }
        // Placing the panel one full window width to the right keeps it off-screen before it is
        // made visible, so it never flashes at its resting position.
        completeLayout.setTranslationX(width2);
        ConstraintLayout completeLayout2 = this.upgradeCompleteLayout;
        if (completeLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upgradeCompleteLayout");
            throw null;
        }
        // Visibility 0 is View.VISIBLE; the panel is shown only after it has been moved
        // off-screen.
        completeLayout2.setVisibility(0);
        // Slide the current content out to the left
        Iterator<View> viewIterator = this.animatedViews.iterator();
        // Each view travels past the left edge by the window width plus half its own width, using
        // integer division; for a 1080 px window and a 401 px view that is -1080 - 200 = -1280.
        while (viewIterator.hasNext()) {
            View view = viewIterator.next();
            // The end action is created once per view with index 1 and runs when that view's slide
            // finishes.
            view.animate().translationX(-width2 - view.getWidth() / 2).setDuration(300L).withEndAction(new ViewAnimationEndAction(view, 1));
        }
        // Both actions are queued on the main looper with the same 300 ms delay as the slide, so
        // they fire as the slide ends, and index 0 runs before index 1 because it was posted
        // first.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedUpgradeAction(this, 0), 300L);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedUpgradeAction(this, 1), 300L);
    }

    /**
     * Builds the binding with a chain of required-view lookups and fails with the id of the first
     * lookup that returns null; it then wires the inherited animation fields, the texts, the click
     * and back handlers, the initial price state and the entry animation.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflate the layout and look up every required view
        View view = this.getLayoutInflater().inflate(2131492897, null, false);
        // missingId always holds the id of the lookup currently being checked, so the error thrown
        // at the end names the exact view that was absent.
        int missingId = 2131296368;
        // Each nested check moves on only if the previous lookup was non-null; some results are
        // only null-checked and never kept, so those views must exist even though the binding does
        // not store them.
        RelativeLayout buttonContainer = (RelativeLayout) E_2.e(view, 2131296368);
        if (buttonContainer != null) {
            missingId = 2131296376;
            if ((Guideline) E_2.e(view, 2131296376) != null) {
                missingId = 2131296390;
                TextView closeButton = (TextView) E_2.e(view, 2131296390);
                if (closeButton != null) {
                    missingId = 2131296460;
                    ConstraintLayout featuresContainer = (ConstraintLayout) E_2.e(view, 2131296460);
                    if (featuresContainer != null) {
                        missingId = 2131296461;
                        if ((Guideline) E_2.e(view, 2131296461) != null) {
                            missingId = 2131296462;
                            if ((Guideline) E_2.e(view, 2131296462) != null) {
                                missingId = 2131296467;
                                if ((ImageView) E_2.e(view, 2131296467) != null) {
                                    missingId = 2131296468;
                                    TextView statementsText = (TextView) E_2.e(view, 2131296468);
                                    if (statementsText != null) {
                                        missingId = 2131296505;
                                        ImageView imageStars = (ImageView) E_2.e(view, 2131296505);
                                        if (imageStars != null) {
                                            missingId = 2131296506;
                                            ImageView imageView = (ImageView) E_2.e(view, 2131296506);
                                            if (imageView != null) {
                                                missingId = 2131296533;
                                                ProgressBar progressBar = (ProgressBar) E_2.e(view, 2131296533);
                                                if (progressBar != null) {
                                                    missingId = 2131296701;
                                                    BouncyButton purchaseButton = (BouncyButton) E_2.e(view, 2131296701);
                                                    if (purchaseButton != null) {
                                                        missingId = 2131296736;
                                                        if ((ImageView) E_2.e(view, 2131296736) != null) {
                                                            missingId = 2131296737;
                                                            if ((TextView) E_2.e(view, 2131296737) != null) {
                                                                missingId = 2131296816;
                                                                if ((ImageView) E_2.e(view, 2131296816) != null) {
                                                                    missingId = 2131296817;
                                                                    if ((TextView) E_2.e(view, 2131296817) != null) {
                                                                        missingId = 2131296822;
                                                                        TextView titleText = (TextView) E_2.e(view, 2131296822);
                                                                        if (titleText != null) {
                                                                            missingId = R.id.title;
                                                                            if ((TextView) E_2.e(view, R.id.title) != null) {
                                                                                // For the last two lookups missingId is set in the
                                                                                // failure branches instead of before the lookup, but
                                                                                // the effect is the same: the error names the id
                                                                                // that failed.
                                                                                View backgroundView = E_2.e(view, R.id.root_layout);
                                                                                if (backgroundView != null) {
                                                                                    View upgradeCompleteView = E_2.e(view, R.id.purchase_loading_layout);
                                                                                    if (upgradeCompleteView != null) {
                                                                                        // The completion panel gets its own nested binding,
                                                                                        // which the outer binding keeps as upgradeComplete.
                                                                                        UpgradeCompleteBinding upgradeCompleteBinding = UpgradeCompleteBinding.bind(upgradeCompleteView);
                                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                                        // the layout's root element must be one or this line
                                                                                        // throws a ClassCastException.
                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                        // Only the views passed here are reachable through
                                                                                        // binding; views that were only null-checked are
                                                                                        // not.
                                                                                        this.binding = new ActivitySettingsBinding(rootLayout, buttonContainer, closeButton,
                                                                                                featuresContainer, statementsText, imageStars, imageView, progressBar,
                                                                                                purchaseButton, titleText, backgroundView, upgradeCompleteBinding);
                                                                                        // setContentView must come before the findViewById
                                                                                        // calls below, which search the window's content and
                                                                                        // would return null before it is set.
                                                                                        this.setContentView(rootLayout);

                                                                                        // checkNotNullExpressionValue throws if the view is
                                                                                        // missing, so upgradeCompleteLayout is never left
                                                                                        // null once onCreate has returned.
                                                                                        View foundCompleteLayout = this.findViewById(R.id.purchase_loading_layout);
                                                                                        Intrinsics.checkNotNullExpressionValue(foundCompleteLayout, "findViewById(...)");
                                                                                        this.upgradeCompleteLayout = (ConstraintLayout) foundCompleteLayout;

                                                                                        View foundBackground = this.findViewById(R.id.root_layout);
                                                                                        Intrinsics.checkNotNullExpressionValue(foundBackground, "findViewById(...)");
                                                                                        // setBackgroundView comes from the inherited
                                                                                        // TransitionActivity; the root_layout view is handed
                                                                                        // to it.
                                                                                        this.setBackgroundView(foundBackground);

                                                                                        View foundTitle = this.findViewById(R.id.title);
                                                                                        Intrinsics.checkNotNullExpressionValue(foundTitle, "findViewById(...)");
                                                                                        // animationText is an inherited field and is set to
                                                                                        // the title view before runEntryAnimation uses the
                                                                                        // inherited state.
                                                                                        this.animationText = (TextView) foundTitle;

                                                                                        ActivitySettingsBinding binding1 = this.binding;
                                                                                        if (binding1 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        TextView closeView = (TextView) binding1.closeButton;
                                                                                        Intrinsics.checkNotNullExpressionValue(closeView, "closeButton");

                                                                                        ActivitySettingsBinding binding2 = this.binding;
                                                                                        if (binding2 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        ImageView mainImageView = (ImageView) binding2.imageView;
                                                                                        Intrinsics.checkNotNullExpressionValue(mainImageView, "imageView");

                                                                                        ActivitySettingsBinding binding3 = this.binding;
                                                                                        if (binding3 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        ImageView starsImageView = (ImageView) binding3.imageStars;
                                                                                        Intrinsics.checkNotNullExpressionValue(starsImageView, "imageStars");

                                                                                        ActivitySettingsBinding binding4 = this.binding;
                                                                                        if (binding4 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        TextView titleTextView = (TextView) binding4.titleText;
                                                                                        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleText");
                                                                                        ActivitySettingsBinding binding5 = this.binding;
                                                                                        if (binding5 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        ConstraintLayout featuresView = (ConstraintLayout) binding5.featuresContainer;
                                                                                        Intrinsics.checkNotNullExpressionValue(featuresView, "featuresContainer");

                                                                                        ActivitySettingsBinding binding6 = this.binding;
                                                                                        if (binding6 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        RelativeLayout buttonsView = (RelativeLayout) binding6.buttonContainer;
                                                                                        Intrinsics.checkNotNullExpressionValue(buttonsView, "buttonContainer");
                                                                                        // These six views are the ones startPurchase slides
                                                                                        // off-screen; adding one here includes it in that
                                                                                        // exit slide.
                                                                                        View[] viewsToAnimate = new View[]{closeView, mainImageView, starsImageView, titleTextView, featuresView, buttonsView};
                                                                                        Collection<View> items = (Collection<View>) CollectionsKt.listOf(viewsToAnimate);
                                                                                        // animatedViews is inherited; addAll appends, so
                                                                                        // each call to onCreate adds these six views to
                                                                                        // whatever the list already holds.
                                                                                        this.animatedViews.addAll(items);

                                                                                        ActivitySettingsBinding binding7 = this.binding;
                                                                                        if (binding7 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        // The format string from resources receives one
                                                                                        // argument, the sum of the default and extra
                                                                                        // statement counts; for example, 20 and 30 produce
                                                                                        // 50.
                                                                                        String statementsFormat = this.getString(R.string.upgrade_statements);
                                                                                        Intrinsics.checkNotNullExpressionValue(statementsFormat, "getString(...)");
                                                                                        StatementsSettings settings = StatementsSettings.INSTANCE;
                                                                                        Object[] formatArgs = new Object[]{StatementsSettings.defaultCount + StatementsSettings.extraCount};
                                                                                        // Arrays.copyOf with length 1 passes the same
                                                                                        // single-element argument array to String.format, so
                                                                                        // the format string should use exactly one
                                                                                        // placeholder.
                                                                                        statementsFormat = String.format(statementsFormat, Arrays.copyOf(formatArgs, 1));
                                                                                        TextView statementsTextView = (TextView) binding7.statementsText;
                                                                                        statementsTextView.setText(statementsFormat);

                                                                                        ActivitySettingsBinding binding8 = this.binding;
                                                                                        if (binding8 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        // The same listener class serves three buttons, told
                                                                                        // apart by index: 0 for the close button, 1 for the
                                                                                        // purchase button and 2 for the completion panel's
                                                                                        // button.
                                                                                        UpgradeClickListener closeListener = new UpgradeClickListener(this, 0);
                                                                                        ((TextView) binding8.closeButton).setOnClickListener(closeListener);

                                                                                        ActivitySettingsBinding binding9 = this.binding;
                                                                                        if (binding9 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        UpgradeClickListener purchaseListener = new UpgradeClickListener(this, 1);
                                                                                        ((BouncyButton) binding9.purchaseButton).setOnClickListener(purchaseListener);

                                                                                        OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
                                                                                        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
                                                                                        // Index 3 selects this activity's handling in
                                                                                        // BackPressHandler; the callback is tied to the
                                                                                        // dispatcher, which overrides the default back
                                                                                        // action.
                                                                                        onBackPressedDispatcher.addCallback(new BackPressHandler(this, 3));

                                                                                        // Called here so the button shows the current
                                                                                        // product state at once, before onResume registers
                                                                                        // the receivers that announce later loads.
                                                                                        this.refreshPriceUi();

                                                                                        ActivitySettingsBinding binding10 = this.binding;
                                                                                        if (binding10 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }

                                                                                        ((BouncyButton) ((UpgradeCompleteBinding) binding10.upgradeComplete).button)
                                                                                                .setOnClickListener(new UpgradeClickListener(this, 2));
                                                                                        // Assigned before runEntryAnimation is called, so the
                                                                                        // value is in place for that call.
                                                                                        this.animationPosition = AnimationPosition.Bottom;

                                                                                        this.runEntryAnimation();
                                                                                        return;
                                                                                    }
                                                                                    missingId = R.id.purchase_loading_layout;
                                                                                } else {
                                                                                    missingId = R.id.root_layout;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message, so the
        // crash names the missing view rather than a raw number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Logs a screen view, registers both receivers and may start a purchase automatically from a
     * stored flag, unless skipNextResume asks for this one resume cycle to be skipped.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The flag suppresses one resume cycle, including receiver registration
        if (this.skipNextResume) {
            // The flag is cleared here, so only one resume is skipped for each time it is set.
            this.skipNextResume = false;
        } else {
            // As in startPurchase, analytics must already be set up, or this throws before the
            // receivers are registered.
            FirebaseAnalytics analytics = PurchaseManager.firebaseAnalytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }

            Bundle screenBundle = new Bundle();
            screenBundle.putString("screen_name", "upgrade");
            screenBundle.putString("screen_class", "UpgradeActivity");
            analytics.logEvent("screen_view", screenBundle);
            // The application context's LocalBroadcastManager is used in both onResume and
            // onPause, so the same manager instance handles registration and removal.
            LocalBroadcastManager broadcastHub = LocalBroadcastManager.getInstance(this.getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(broadcastHub, "getInstance(...)");

            // Registering on every resume and unregistering on every pause keeps each receiver
            // registered at most once while the screen is in the foreground.
            broadcastHub.registerReceiver(this.productLoadedReceiver, new IntentFilter("purchase_product_loaded"));
            broadcastHub.registerReceiver(this.purchaseEndedReceiver, new IntentFilter("purchase_ended"));

            SharedPreferences preferences = AppInfo.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }

            // When this stored flag is true, the purchase flow starts without a tap; the guard in
            // startPurchase stops it from running a second time on later resumes of the same
            // instance.
            if (preferences.getBoolean("Player42NoScope", false)) {
                this.startPurchase();
            }
        }
    }

    /**
     * Removes both receivers so broadcasts are not delivered while the activity is paused, except
     * when skipNextResume is set.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // Checked before onResume can clear the flag, so when it is set here the receivers stay
        // registered through this pause and the next resume skips registering them again.
        if (this.skipNextResume) {
            return;
        }

        LocalBroadcastManager broadcastHub = LocalBroadcastManager.getInstance(this.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(broadcastHub, "getInstance(...)");

        // Both receivers are removed from the same manager they were added to in onResume, undoing
        // the two registrations made there.
        broadcastHub.unregisterReceiver(this.productLoadedReceiver);
        broadcastHub.unregisterReceiver(this.purchaseEndedReceiver);
    }
}
