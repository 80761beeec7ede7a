/*
 * Inflates the promotion screen's layout and looks up each of its views once, keeping them in
 * final fields. The private constructor leaves inflate as the only way in. It inflates with no
 * parent, so the root's own layout attributes are not applied until the caller attaches the root
 * somewhere, such as through setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vellaren.wouldyourather.R;

/**
 * View binding of the app promotion screen's layout.
 */
public final class PromotionBinding {
    public final ConstraintLayout container;
    public final View backdrop;
    public final CardView promoCard;
    public final TextView title;
    public final TextView descriptionText;
    public final ImageView appIcon;
    public final TextView closeText;
    public final TextView ctaButton;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;

    /**
     * Each lookup searches the inflated tree by id; an id the layout lacks leaves its field null
     * instead of failing here.
     */
    private PromotionBinding(ConstraintLayout container) {
        this.container = container;
        this.backdrop = container.findViewById(R.id.promo_backdrop);
        this.promoCard = container.findViewById(R.id.promo_card);
        this.title = container.findViewById(R.id.promo_title);
        this.descriptionText = container.findViewById(R.id.promo_description);
        this.appIcon = container.findViewById(R.id.promo_icon);
        this.closeText = container.findViewById(R.id.promo_close);
        this.ctaButton = container.findViewById(R.id.promo_cta);
        this.topGuideline = container.findViewById(R.id.promo_top_guideline);
        this.bottomGuideline = container.findViewById(R.id.promo_bottom_guideline);
    }

    public static PromotionBinding inflate(LayoutInflater inflater) {
        // The cast holds only while the layout's root is a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new PromotionBinding((ConstraintLayout) inflater.inflate(R.layout.activity_app_promotion, null, false));
    }
}
