/*
 * Chains the promotion card animations on AppPromotionActivity. Type 0 settles the card at scale 1
 * after the entrance started by LayoutAnimListener; type 1 shrinks the card to 0.3 while fading
 * the whole container out, and then queues type 2, which closes the promotion with argument 0.
 */
package app.navigation;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellaren.wouldyourather.ui.activities.AppPromotionActivity;

import app.databinding.PromotionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PromoAnimRunnable implements Runnable
{
	public final int type;

	public final AppPromotionActivity activity;

	public PromoAnimRunnable(final AppPromotionActivity appPromotionActivity, final int type)
	{
		this.type = type;
		this.activity = appPromotionActivity;
	}

	@Override
	public final void run()
	{
		final AppPromotionActivity activity = this.activity;

		switch (type) {
			case 0: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Over 150 ms the card moves from the activity's cardScale to its natural size.
				final PromotionBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((CardView) binding.promoCard).animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L);
				return;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				final PromotionBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((CardView) binding.promoCard).animate().scaleX(0.3f).scaleY(0.3f).setDuration(250L);
				// Both 250 ms animations start together; closing is tied to the end of the
				// container fade, so the activity closes only after the container reaches alpha 0.
				final PromotionBinding binding2 = activity.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ConstraintLayout) binding2.container).animate().alpha(0.0f).setDuration(250L).withEndAction(new PromoAnimRunnable(activity, 2));
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.closePromotion(0);
				return;
			}
		}
	}
}
