/*
 * Shows the game rules screen: onCreate inflates the layout, looks up each required view by ID,
 * and builds an ActivityRulesBinding only if all are found, otherwise throwing an exception that
 * names the first missing one. It then hands the background, the animation text and five content
 * views to the TransitionActivity base class, wires the close button and starts the entry
 * animation from the top. onResume logs a screen_view analytics event each time the screen returns
 * to the foreground, using the analytics instance that App.onCreate stores.
 */
package com.vellaren.wouldyourather.ui.activities;

import listeners.ActivityClickListener;

import app.core.PurchaseManager;
import app.navigation.AnimationPosition;
import app.navigation.TransitionActivity;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ActivityRulesBinding;

public final class RulesActivity extends TransitionActivity {
    public static final int $stable = 0;
    /**
     * Assigned in onCreate only after every required view is found; reads before that hit the null
     * checks that throw UninitializedPropertyAccessException.
     */
    public ActivityRulesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the tree is not attached until
        // setContentView below.
        View root = this.getLayoutInflater().inflate(0x7F0C001F, null, false);
        // Holds the ID of the view being looked up so the error at the end can name it; whenever a
        // lookup fails it must already hold that lookup's ID.
        int missingId = 0x7F090051;
        TextView animationTextView = (TextView)E_2.e(root, 0x7F090051);
        if(animationTextView != null) {
            missingId = 0x7F09005B;
            View backgroundView = E_2.e(root, 0x7F09005B);
            if(backgroundView != null) {
                missingId = 0x7F090078;
                // The guideline is only checked for presence and is not kept in the binding.
                if(((Guideline)E_2.e(root, 0x7F090078)) != null) {
                    missingId = 0x7F090086;
                    TextView closeButtonView = (TextView)E_2.e(root, 0x7F090086);
                    if(closeButtonView != null) {
                        // The root itself is the ConstraintLayout and needs no lookup.
                        ConstraintLayout rootLayout = (ConstraintLayout)root;
                        // From here on missingId is set in the else branches after a failed lookup
                        // instead of before it; e.g. a missing footer sets it to the footer's ID
                        // before falling through to the throw.
                        TextView descriptionTextView = (TextView)E_2.e(root, 0x7F0900A3);
                        if(descriptionTextView != null) {
                            TextView footerTextView = (TextView)E_2.e(root, 0x7F0900DD);
                            if(footerTextView != null) {
                                ImageView imageView = (ImageView)E_2.e(root, 0x7F0900FA);
                                if(imageView != null) {
                                    TextView titleTextView = (TextView)E_2.e(root, 0x7F090236);
                                    if(titleTextView != null) {
                                        // The binding is built only once all seven stored views
                                        // are non-null.
                                        this.binding = new ActivityRulesBinding(rootLayout, animationTextView, backgroundView, closeButtonView, descriptionTextView, footerTextView, imageView, titleTextView);
                                        // Attaching the root makes the inflated views visible; the
                                        // steps below only configure them.
                                        this.setContentView(rootLayout);
                                        ActivityRulesBinding backgroundBinding = this.binding;
                                        if(backgroundBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        View boundBackground = (View)backgroundBinding.background;
                                        Intrinsics.checkNotNullExpressionValue(boundBackground, "background");
                                        // The background and animation text are given to the base
                                        // class separately from the animated views below.
                                        this.setBackgroundView(boundBackground);
                                        ActivityRulesBinding animationBinding = this.binding;
                                        if(animationBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView boundAnimationText = (TextView)animationBinding.animationText;
                                        Intrinsics.checkNotNullExpressionValue(boundAnimationText, "animationText");
                                        this.animationText = boundAnimationText;
                                        ActivityRulesBinding imageBinding = this.binding;
                                        if(imageBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Each field read goes through its own unset-binding
                                        // check; none can fail here, since binding was assigned
                                        // above on this thread.
                                        ImageView boundImageView = (ImageView)imageBinding.imageView;
                                        Intrinsics.checkNotNullExpressionValue(boundImageView, "imageView");
                                        ActivityRulesBinding titleBinding = this.binding;
                                        if(titleBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView boundTitle = (TextView)titleBinding.titleText;
                                        Intrinsics.checkNotNullExpressionValue(boundTitle, "titleText");
                                        ActivityRulesBinding descriptionBinding = this.binding;
                                        if(descriptionBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView boundDescription = (TextView)descriptionBinding.descriptionText;
                                        Intrinsics.checkNotNullExpressionValue(boundDescription, "descriptionText");
                                        ActivityRulesBinding footerBinding = this.binding;
                                        if(footerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView boundFooter = (TextView)footerBinding.footerText;
                                        Intrinsics.checkNotNullExpressionValue(boundFooter, "footerText");
                                        ActivityRulesBinding closeBinding = this.binding;
                                        if(closeBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView boundClose = (TextView)closeBinding.closeButton;
                                        Intrinsics.checkNotNullExpressionValue(boundClose, "closeButton");
                                        // Five views join the inherited animatedViews list in a
                                        // fixed order: image, title, description, footer, close
                                        // button.
                                        animatedViews.addAll((Collection)CollectionsKt.listOf(new View[]{boundImageView, boundTitle, boundDescription, boundFooter, boundClose}));
                                        ActivityRulesBinding listenerBinding = this.binding;
                                        // The close button gets ActivityClickListener with code 3;
                                        // if binding were unset, control would fall to the throw
                                        // after this block.
                                        if(listenerBinding != null) {
                                            ((TextView)listenerBinding.closeButton).setOnClickListener(new ActivityClickListener(this, 3));
                                            // Set before runEntryAnimation is called, so the Top
                                            // value is already in place when it runs.
                                            this.animationPosition = AnimationPosition.Top;
                                            this.runEntryAnimation();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Reached only when the title view is missing.
                                    missingId = 0x7F090236;
                                }
                                else {
                                    missingId = 0x7F0900FA;
                                }
                            }
                            else {
                                missingId = 0x7F0900DD;
                            }
                        }
                        else {
                            missingId = 0x7F0900A3;
                        }
                    }
                }
            }
        }
        // Resolves the ID to its resource name, so the message names the view in readable form.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set by App.onCreate; if it is still null the unset-property exception is thrown and no
        // event is logged.
        FirebaseAnalytics firebaseAnalytics = PurchaseManager.firebaseAnalytics;
        if(firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            // Logged on every resume, including returns from other screens, with the fixed
            // screen_name rules and screen_class RulesActivity.
            bundle.putString("screen_name", "rules");
            bundle.putString("screen_class", "RulesActivity");
            firebaseAnalytics.logEvent("screen_view", bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
