/*
 * Runs the upgrade popup screen: onCreate inflates and checks the layout, fills the description
 * and feature texts, groups views for animation and wires the close, upgrade and completion
 * buttons, and updatePrice then shows either the product price or a progress bar. While the screen
 * is resumed, two local broadcast receivers are registered for the product-loaded and
 * purchase-ended actions, and a stored preference flag can send it straight into completePurchase.
 * completePurchase slides the popup views off to the left, places the completion layout just past
 * the right edge and posts two follow-up actions after 300 ms. Boolean fields stop pulses and
 * purchases from overlapping and let one pause/resume pair skip receiver bookkeeping.
 */
package com.vellaren.wouldyourather.ui.activities;

import callbacks.BackPressHandler;

import app.databinding.UpgradePopupBinding;

import app.databinding.UpgradeCompleteBinding;

import app.statements.StatementsSettings;

import app.navigation.PopupDelayedAction;
import app.navigation.PopupClickListener;
import app.navigation.PopupBroadcastReceiver;
import app.navigation.BaseActivity;
import app.navigation.LayoutAnimListener;

import billing.ProductInfo;
import products.ProductPricing;
import kotlin.collections.CollectionsKt;
import app.core.AppInfo;
import app.core.PurchaseManager;
import kotlin.Unit;
import anim.ViewAnimationEndAction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import cache.BoundedCache;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpgradePopupActivity extends BaseActivity {

    public static final BoundedCache Companion = new BoundedCache(10);
    public UpgradePopupBinding binding;
    public ConstraintLayout upgradeCompleteLayout;
    public BouncyButton upgradeCompleteButton;
    /**
     * Starts at StatementsSettings.defaultCount; onCreate replaces it with the intent's
     * statements_count extra, and both analytics events report it.
     */
    public int statementCount = StatementsSettings.defaultCount;
    public final ArrayList statementViews = new ArrayList();
    public final ArrayList slideOutViews = new ArrayList();
    /**
     * When set, the next onPause keeps the receivers registered and the next onResume clears the
     * flag and skips its whole body, so the receivers are neither removed nor registered twice
     * across that pair.
     */
    public boolean ignoreNextResume = false;
    /**
     * Set by completePurchase; while true, pulseButton and further completePurchase calls return
     * at once.
     */
    public boolean purchaseInProgress = false;
    public boolean pulseInProgress = false;
    public boolean purchaseCompleted = false;
    /**
     * Registered for the purchase_product_loaded action in onResume and removed in onPause.
     */
    public final PopupBroadcastReceiver productLoadedReceiver = new PopupBroadcastReceiver(this, 0);
    /**
     * Registered for the purchase_ended action in onResume and removed in onPause.
     */
    public final PopupBroadcastReceiver purchaseEndedReceiver = new PopupBroadcastReceiver(this, 1);

    /**
     * Scales the whole popup to 110% over 75 ms with a decelerating curve, then runs the delayed
     * action. Nothing here clears pulseInProgress, so later calls return at once until something
     * resets it.
     */
    public final void pulseButton() {
        if (this.pulseInProgress || this.purchaseInProgress) {
            return;
        }

        this.pulseInProgress = true;
        ConstraintLayout constraintLayout = this.binding.popupLayout;

        constraintLayout.animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setDuration(75)
                .setInterpolator(new DecelerateInterpolator()) // starts fast, slows down
                .withEndAction(new PopupDelayedAction(this, 3));
    }

    /**
     * Reads the currently selected product from PurchaseManager; with details, the button shows
     * the price and becomes clickable, and without them the button is blanked, disabled and the
     * progress bar is shown.
     */
    public final void updatePrice() {
        Unit purchaseStatus = null;
        ProductInfo productDetails = PurchaseManager.selectedProductDetails;

        if (productDetails != null) {
            // 4 is View.INVISIBLE; the progress bar is hidden once a product is known.
            this.binding.progressBar.setVisibility(4);

            // Drops a zero cents part when it ends the number, for example "$4.00" becomes "$4",
            // "4,00 €" becomes "4 €" and "4.00$" becomes "4$", while "4.50" is left as is.
            Pattern pattern = Pattern.compile("(,00|\\.00)(?=\\s|$|\\$|€)");
            ProductPricing productPricing = productDetails.getOfferDetails();

            String priceToDisplay = productPricing != null
                    ? productPricing.formattedPrice
                    : null;

            // With no offer pricing the price stays null, so the button shows no text but is still
            // made clickable.
            if (priceToDisplay != null) {
                Matcher matcher = pattern.matcher(priceToDisplay);
                priceToDisplay = matcher.replaceAll("");
            }

            this.binding.upgradeButton.setText(priceToDisplay);
            this.binding.upgradeButton.setClickable(true);
            // Marks that product details were found, so the fallback block below is skipped.
            purchaseStatus = Unit.INSTANCE;
        }

        // Reached when there are no product details. 0 is View.VISIBLE.
        if (purchaseStatus == null) {
            this.binding.upgradeButton.setText(null);
            this.binding.upgradeButton.setClickable(false);
            this.binding.progressBar.setVisibility(0);
        }
    }

    /**
     * Runs at most once per purchase: it returns if a purchase is running or already completed,
     * disables the upgrade button, logs the purchase event and starts the slide-out animation.
     */
    public final void completePurchase() {
        if (this.purchaseInProgress || this.purchaseCompleted) {
            return;
        }

        this.purchaseInProgress = true;
        this.binding.upgradeButton.setClickable(false);

        Bundle bundle = new Bundle();
        bundle.putInt("statements", this.statementCount);
        bundle.putString("type", "purchase");
        PurchaseManager.firebaseAnalytics.logEvent("upgrade_popup_purchase", bundle);

        View decorView = getWindow().getDecorView();
        float decorViewWidth = decorView.getWidth();

        // Shifting the completion layout by exactly the window width puts it just past the right
        // edge before it is made visible.
        this.upgradeCompleteLayout.setTranslationX(decorViewWidth);
        this.upgradeCompleteLayout.setVisibility(0);

        Iterator iterator = this.slideOutViews.iterator();

        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            // Moves each view one window width plus half its own width to the left, for example
            // -1080 - 400/2 = -1280 for a 400 px view in a 1080 px window. The halving is integer
            // division, so a 401 px view also gives 200.
            float targetX = -decorViewWidth - (view.getWidth() / 2);

            view.animate()
                    .translationX(targetX)
                    .setDuration(300L)
                    .withEndAction(new ViewAnimationEndAction(view, 2));
        }

        Handler handler1 = new Handler(Looper.getMainLooper());
        // Both actions are posted with the same 300 ms delay as the slide-out, so they run once
        // the animations have had time to finish.
        handler1.postDelayed(new PopupDelayedAction(this, 1), 300L);

        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.postDelayed(new PopupDelayedAction(this, 2), 300L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so it can be used directly as the content view and cast to
        // ConstraintLayout below.
        View view = getLayoutInflater().inflate(2131492898, null, false);

        // Each required view is looked up in turn; missingId holds the one being looked up
        int missingId = 2131296368;
        UpgradePopupBinding upgradePopupBinding = null;
        // Each failed lookup breaks out of this block early, leaving upgradePopupBinding null so
        // the check after it throws with the ID in missingId.
        lookup:
        {
            RelativeLayout buttonContainer = (RelativeLayout) E_2.e(view, 2131296368);
            if (buttonContainer == null) {
                break lookup;
            }
            missingId = 2131296376;
            // The guidelines are only checked for presence; they are not passed into the binding.
            if ((Guideline) E_2.e(view, 2131296376) == null) {
                break lookup;
            }
            missingId = 2131296390;
            TextView closeButton = (TextView) E_2.e(view, 2131296390);
            if (closeButton == null) {
                break lookup;
            }
            missingId = 2131296397;
            ConstraintLayout popupLayout = (ConstraintLayout) E_2.e(view, 2131296397);
            if (popupLayout == null) {
                break lookup;
            }
            missingId = 2131296419;
            TextView descriptionText = (TextView) E_2.e(view, 2131296419);
            if (descriptionText == null) {
                break lookup;
            }
            missingId = 2131296460;
            ConstraintLayout featuresContainer = (ConstraintLayout) E_2.e(view, 2131296460);
            if (featuresContainer == null) {
                break lookup;
            }
            missingId = 2131296461;
            if ((Guideline) E_2.e(view, 2131296461) == null) {
                break lookup;
            }
            missingId = 2131296462;
            if ((Guideline) E_2.e(view, 2131296462) == null) {
                break lookup;
            }
            missingId = 2131296467;
            ImageView firstCheckmark = (ImageView) E_2.e(view, 2131296467);
            if (firstCheckmark == null) {
                break lookup;
            }
            missingId = 2131296468;
            TextView firstFeatureText = (TextView) E_2.e(view, 2131296468);
            if (firstFeatureText == null) {
                break lookup;
            }
            missingId = 2131296505;
            ImageView imageStars = (ImageView) E_2.e(view, 2131296505);
            if (imageStars == null) {
                break lookup;
            }
            missingId = 2131296506;
            ImageView imageView = (ImageView) E_2.e(view, 2131296506);
            if (imageView == null) {
                break lookup;
            }
            missingId = 2131296533;
            ProgressBar progressBar = (ProgressBar) E_2.e(view, 2131296533);
            if (progressBar == null) {
                break lookup;
            }
            missingId = 2131296701;
            BouncyButton upgradeButton = (BouncyButton) E_2.e(view, 2131296701);
            if (upgradeButton == null) {
                break lookup;
            }
            missingId = 2131296736;
            ImageView secondCheckmark = (ImageView) E_2.e(view, 2131296736);
            if (secondCheckmark == null) {
                break lookup;
            }
            missingId = 2131296737;
            TextView secondFeatureText = (TextView) E_2.e(view, 2131296737);
            if (secondFeatureText == null) {
                break lookup;
            }
            missingId = 2131296816;
            ImageView thirdCheckmark = (ImageView) E_2.e(view, 2131296816);
            if (thirdCheckmark == null) {
                break lookup;
            }
            missingId = 2131296817;
            TextView thirdFeatureText = (TextView) E_2.e(view, 2131296817);
            if (thirdFeatureText == null) {
                break lookup;
            }
            missingId = 2131296822;
            TextView titleText = (TextView) E_2.e(view, 2131296822);
            if (titleText == null) {
                break lookup;
            }
            missingId = 2131296843;
            // Checked like the others but not kept.
            if ((TextView) E_2.e(view, 2131296843) == null) {
                break lookup;
            }
            missingId = 2131296844;
            View backgroundView = E_2.e(view, 2131296844);
            if (backgroundView == null) {
                break lookup;
            }
            missingId = 2131296849;
            View upgradeCompleteView = E_2.e(view, 2131296849);
            if (upgradeCompleteView == null) {
                break lookup;
            }
            // The returned binding is not stored; the completion views are fetched with
            // findViewById after setContentView.
            UpgradeCompleteBinding.bind(upgradeCompleteView);
            upgradePopupBinding = new UpgradePopupBinding((ConstraintLayout) view, buttonContainer, closeButton,
                    popupLayout, descriptionText, featuresContainer, firstCheckmark, firstFeatureText, imageStars,
                    imageView, progressBar, upgradeButton, secondCheckmark, secondFeatureText, thirdCheckmark,
                    thirdFeatureText, titleText, backgroundView);
        }

        if (upgradePopupBinding == null) {
            // Names the first required view that was not found, using the resource name of
            // missingId.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        this.binding = upgradePopupBinding;
        final ConstraintLayout root = (ConstraintLayout) view;
        // Must run before the findViewById calls below, which search the activity's content and
        // would otherwise find nothing.
        this.setContentView(root);

        Intent intent = this.getIntent();
        // If the intent has no statements_count extra, the default count is kept.
        if (intent != null) {
            this.statementCount = (int) intent.getIntExtra(
                    "statements_count",
                    StatementsSettings.defaultCount
            );
        }

        View findById1 = this.findViewById(R.id.upgradeCompleteLayout);

        this.upgradeCompleteLayout = (ConstraintLayout) findById1;

        findById1 = this.findViewById(R.id.upgradeCompleteButton);

        this.upgradeCompleteButton = (BouncyButton) findById1;

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        BackPressHandler callback = new BackPressHandler(this, 4);

        dispatcher.addCallback(callback);

        String stringValue = this.getString(R.string.upgrade_popup_description);

        // The description is formatted with StatementsSettings.defaultCount, not with
        // statementCount from the intent.
        final int defaultCount = StatementsSettings.defaultCount;
        final Integer countAsString = Integer.valueOf(defaultCount);
        final Object[] descriptionArgs = new Object[]{countAsString};

        final String descriptionValue = String.format(stringValue, Arrays.copyOf(descriptionArgs, 1));
        this.binding.descriptionText.setText(descriptionValue);

        String stringValue2 = this.getString(R.string.upgrade_purchase_feature_text_1);

        // Uses the sum of the default and extra counts, for example 10 and 5 give 15 in the first
        // feature text.
        final Object[] featureArgs = new Object[]{
                Integer.valueOf(StatementsSettings.defaultCount + StatementsSettings.extraCount)
        };

        final String featureValue = String.format(stringValue2, Arrays.copyOf(featureArgs, 1));
        this.binding.firstFeatureText.setText(featureValue);

        // Groups the title, description, close button, stars and the three checkmark and
        // feature-text pairs into one list.
        this.statementViews.addAll(
                (Collection) CollectionsKt.listOf(new View[]{
                        this.binding.titleText,
                        this.binding.descriptionText,
                        this.binding.closeButton,
                        this.binding.imageStars,
                        this.binding.firstCheckmark,
                        this.binding.firstFeatureText,
                        this.binding.secondCheckmark,
                        this.binding.secondFeatureText,
                        this.binding.thirdCheckmark,
                        this.binding.thirdFeatureText
                })
        );

        // These views are the ones completePurchase slides off to the left.
        this.slideOutViews.addAll(
                (Collection) CollectionsKt.listOf(new View[]{
                        this.binding.closeButton,
                        this.binding.imageView,
                        this.binding.imageStars,
                        this.binding.titleText,
                        this.binding.descriptionText,
                        this.binding.buttonContainer,
                        this.binding.featuresContainer,
                        this.binding.buttonContainer
                })
        );

        // Hidden by default; updatePrice shows it again when no product details are available.
        this.binding.progressBar.setVisibility(4);

        View findById2 = this.findViewById(android.R.id.content);
        // The listener is called on every global layout pass of the content view, after its sizes
        // are known.
        findById2.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutAnimListener(findById2, this, 2)
        );

        this.binding.closeButton.setOnClickListener(
                new PopupClickListener(this, 0)
        );

        this.binding.upgradeButton.setOnClickListener(
                new PopupClickListener(this, 1)
        );

        // Runs after the upgrade listener is set, because setOnClickListener makes a view
        // clickable; updatePrice then decides clickability from whether product details exist.
        this.updatePrice();

        this.upgradeCompleteButton.setOnClickListener(
                new PopupClickListener(this, 2)
        );

        // Logged once per onCreate with the count from the intent.
        Bundle bundle = new Bundle();
        bundle.putInt("statements", this.statementCount);
        PurchaseManager.firebaseAnalytics.logEvent("upgrade_popup_show", bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Consumes the flag set before a pause, so this resume logs nothing and registers no
        // receivers.
        if (this.ignoreNextResume) {
            this.ignoreNextResume = false;
            return;
        }

        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;

        Bundle data = new Bundle();
        data.putString("screen_name", "upgrade_popup");
        data.putString("screen_class", "UpgradePopupActivity");
        firebaseAnalytics.logEvent("screen_view", data);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());

        String happenedLabel = "purchase_product_loaded";
        IntentFilter intentFilter = new IntentFilter(happenedLabel);
        // Both receivers use the local broadcast manager of the application context, so they only
        // get broadcasts sent through that same manager.
        broadcastManager.registerReceiver(this.productLoadedReceiver, intentFilter);

        happenedLabel = "purchase_ended";
        intentFilter = new IntentFilter(happenedLabel);
        broadcastManager.registerReceiver(this.purchaseEndedReceiver, intentFilter);

        SharedPreferences sharedPreferences = AppInfo.preferences;
        // If the stored flag is already true, the completion flow starts right away;
        // completePurchase's own guards keep later resumes from repeating it.
        boolean alreadyUpgraded = sharedPreferences.getBoolean("Player42NoScope", false);
        if (alreadyUpgraded) {
            this.completePurchase();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Leaves the receivers registered when the next resume is to be ignored, matching
        // onResume, which then skips registering them.
        if (this.ignoreNextResume) {
            return;
        }

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());

        broadcastManager.unregisterReceiver(this.purchaseEndedReceiver);
        broadcastManager.unregisterReceiver(this.productLoadedReceiver);
    }
}
