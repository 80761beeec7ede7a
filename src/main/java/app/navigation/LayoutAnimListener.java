/*
 * Runs one-shot entrance animations once a view has been laid out, so the window sizes read in
 * type 1 and the default branch are measured values rather than zero. The constructor's type picks
 * the screen: 0 animates the promotion card, 1 the expanding and sliding transition, and any other
 * value the upgrade popup. In each case the activity is cast to the matching class, so type and
 * activity must agree or a ClassCastException is thrown. Follow-up steps are chained through
 * PromoAnimRunnable, TransitionRunnable and IconScaleRunnable, either as animator end actions or
 * as delayed posts on the main looper.
 */
package app.navigation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;
import com.vellaren.wouldyourather.ui.activities.UpgradePopupActivity;

import java.util.ArrayList;

import app.databinding.PromotionBinding;
import app.databinding.UpgradePopupBinding;
import cache.BoundedCache;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutAnimListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	/**
	 * Chooses the branch in onGlobalLayout and must match the concrete class of activity: 0 for
	 * AppPromotionActivity, 1 for TransitionActivity, anything else for UpgradePopupActivity.
	 */
	public final int type;

	public final View view;

	public final BaseActivity activity;

	public LayoutAnimListener(final View view, final BaseActivity activity, final int type) {
		this.type = type;
		this.view = view;
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		final BaseActivity activity = this.activity;
		final View view = this.view;
		switch (type) {
			case 0: {
				// Each branch first unregisters itself, so the animation starts only on the first
				// global layout pass and later layout passes cannot restart it.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				final AppPromotionActivity promotionActivity = (AppPromotionActivity) activity;
				final PromotionBinding binding = promotionActivity.binding;
				// The binding is a late-initialised property: reading it before the activity has
				// set it throws an uninitialized-property exception rather than continuing with
				// null. Every later read of binding repeats this check.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((TextView) binding.title).setAlpha(0.0f);
				final PromotionBinding binding2 = promotionActivity.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((View) binding2.backdrop).setAlpha(0.0f);
				// The card starts at one tenth of its size on both axes; together with the zero
				// alphas set above, the first frame drawn shows neither title, backdrop nor card.
				final PromotionBinding binding3 = promotionActivity.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((CardView) binding3.promoCard).setScaleX(0.1f);
				final PromotionBinding binding4 = promotionActivity.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((CardView) binding4.promoCard).setScaleY(0.1f);
				// A ViewPropertyAnimator starts on its own at the next frame, so the backdrop
				// fades in over 250 ms with no explicit start call.
				final PromotionBinding binding5 = promotionActivity.binding;
				if (binding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((View) binding5.backdrop).animate().alpha(1.0f).setDuration(250L);
				final PromotionBinding binding6 = promotionActivity.binding;
				if (binding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final ViewPropertyAnimator cardAnimator = ((CardView) binding6.promoCard).animate();
				// The card grows to the activity's cardScale over 250 ms, and when that ends
				// PromoAnimRunnable type 0 takes it to scale 1 over 150 ms, giving a two-stage
				// entrance.
				final float scale = promotionActivity.cardScale;
				cardAnimator.scaleX(scale).scaleY(scale).setDuration(250L).withEndAction(new PromoAnimRunnable(promotionActivity, 0));
				// The title's 400 ms fade equals the card's 250 + 150 ms, so both finish at the
				// same moment.
				final PromotionBinding binding7 = promotionActivity.binding;
				if (binding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((TextView) binding7.title).animate().alpha(1.0f).setDuration(400L);
				return;
			}
			case 1: {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				final TransitionActivity transitionActivity = (TransitionActivity) activity;
				// The decor view spans the whole window, so these are the full window height and
				// width used as the base for every offset below.
				final float height = transitionActivity.getWindow().getDecorView().getHeight();
				final float width = transitionActivity.getWindow().getDecorView().getWidth();
				// Every view in animatedViews is parked at x equal to the window width, just past
				// the right edge; this loop only places them and starts no animation.
				for (View slideView : (ArrayList<View>) transitionActivity.animatedViews) {
					slideView.setX(width);
				}

				// x is minus half the window width and x2 shifts it by half of startWidth. For a
				// 1080-wide window and startWidth 200, x = -540 and x2 = -440: a full-width view
				// scaled to 200/1080 around its centre is 200 wide, and moving its centre from 540
				// to 100 puts its left edge at the window's left edge.
				final float x = -width / 2;
				final float x2 = transitionActivity.startWidth / 2 + x;
				// The vertical start offset is computed by the activity from the window height.
				final float h = transitionActivity.getStartTranslationY(height);

				// Shrinking to startWidth by startHeight makes the expanding view begin as the
				// start rectangle; the animation below grows it back to full size.
				transitionActivity.getExpandingView().setScaleX(transitionActivity.startWidth / width);
				transitionActivity.getExpandingView().setScaleY(transitionActivity.startHeight / height);
				transitionActivity.getExpandingView().setTranslationX(x2);
				transitionActivity.getExpandingView().setTranslationY(h);

				// The sliding view is placed over the shrunken expanding view at the same offsets
				// and made fully opaque before it moves.
				transitionActivity.getSlidingView().setTranslationX(x2);
				transitionActivity.getSlidingView().setTranslationY(h);
				transitionActivity.getSlidingView().setAlpha(1.0f);

				// The slide target is x minus half the sliding view's width: with x = -540 and a
				// 300-wide view it ends at -690. TransitionRunnable type 1 runs when the 200 ms
				// slide ends.
				transitionActivity.getSlidingView().animate()
						.translationX(x - transitionActivity.getSlidingView().getWidth() / 2)
						.setDuration(200L)
						.withEndAction(new TransitionRunnable(transitionActivity, 1));

				// Returning translation and scale to identity over the same 200 ms expands the
				// view to fill the window; TransitionRunnable type 2 runs at the end.
				transitionActivity.getExpandingView().animate()
						.translationX(0.0f)
						.translationY(0.0f)
						.scaleX(1.0f)
						.scaleY(1.0f)
						.setDuration(200L)
						.withEndAction(new TransitionRunnable(transitionActivity, 2));

				// TransitionRunnable type 3 runs 300 ms after this call, 100 ms after both 200 ms
				// animations are due to finish.
				new Handler(Looper.getMainLooper()).postDelayed(new TransitionRunnable(transitionActivity, 3), 300L);
				return;
			}
			default: {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				final BoundedCache companion = UpgradePopupActivity.Companion;
				final UpgradePopupActivity upgradePopupActivity = (UpgradePopupActivity) activity;
				// One AlphaAnimation instance is shared by every statement view, so they all fade
				// in together: 500 ms wait, then 300 ms decelerating.
				final Animation animation = new AlphaAnimation(0.0f, 1.0f);
				animation.setInterpolator(new DecelerateInterpolator());
				animation.setDuration(300L);
				animation.setStartOffset(500L);

				for (View statementView : (ArrayList<View>) upgradePopupActivity.statementViews) {
					statementView.startAnimation(animation);
				}
				// The 300 ms total is split 80/20: growDuration is 240 ms and settleDuration is 60
				// ms.
				final float totalDuration = 300L;
				final long growDuration = (long) (0.8f * totalDuration);
				final long settleDuration = (long) (totalDuration * 0.2f);
				final float windowWidth = upgradePopupActivity.getWindow().getDecorView().getWidth();

				// The button container starts shifted right by a full window width, which places
				// it outside the window.
				final UpgradePopupBinding binding = upgradePopupActivity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.buttonContainer.setTranslationX(windowWidth);

				final UpgradePopupBinding binding2 = upgradePopupActivity.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ImageView) binding2.imageView).setAlpha(0.0f);

				// The icon starts fully transparent at 5% scale on both axes.
				final UpgradePopupBinding binding3 = upgradePopupActivity.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ImageView) binding3.imageView).setScaleX(0.05f);

				final UpgradePopupBinding binding4 = upgradePopupActivity.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ImageView) binding4.imageView).setScaleY(0.05f);

				final UpgradePopupBinding binding8 = upgradePopupActivity.binding;
				if (binding8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The icon fades in over growDuration after the same 500 ms delay the statement
				// fade uses.
				binding8.imageView.animate().alpha(1.0f).setStartDelay(500L).setDuration(growDuration);

				final UpgradePopupBinding binding9 = upgradePopupActivity.binding;
				if (binding9 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// View.animate() returns the same animator for the view, so this scale joins the
				// fade above: the icon overshoots to 1.1 in 240 ms, then IconScaleRunnable
				// receives settleDuration (60 ms) for the next step.
				binding9.imageView.animate().setStartDelay(500L).scaleX(1.1f).scaleY(1.1f).setDuration(growDuration).withEndAction(new IconScaleRunnable(upgradePopupActivity, settleDuration));
				return;
			}
		}
	}
}
