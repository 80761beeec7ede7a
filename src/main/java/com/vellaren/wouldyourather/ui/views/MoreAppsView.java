/*
 * Shows four games in cells with three footer controls beneath them: the rate button, the
 * more-apps button and the privacy touch area. onFinishInflate looks up every child view, wires
 * the footer controls to MoreAppsClickHandler, then pairs each cell with the game at the same
 * index in gameModes, filling its title, description, image, launch listener and install-dependent
 * button style. onLayout then stretches the footer over the space left under the last cell,
 * repeating this only when the view's height changes. The remaining methods report where the
 * privacy control sits, toggle its visibility and hold a ButtonPressedListener.
 */
package com.vellaren.wouldyourather.ui.views;

import com.vellaren.wouldyourather.R;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import app.core.AppInfo;
import app.core.GameType;

import app.moreapps.AppLaunchClickListener;
import app.moreapps.ButtonPressedListener;
import app.moreapps.MoreAppsClickHandler;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsView extends ConstraintLayout {
    /**
     * Empty until onFinishInflate replaces it with the four cells in first-to-fourth order;
     * onLayout treats an empty list as nothing to size yet.
     */
    public List cells;
    public MoreAppsCell firstCell;
    public MoreAppsCell secondCell;
    public MoreAppsCell thirdCell;
    public MoreAppsCell fourthCell;

    /**
     * Index i of this list is the game shown in cell i, so the first cell gets Charades and the
     * fourth BackToBack; its size must equal the cell count or no cell is bound at all.
     */
    public final List gameModes = CollectionsKt.listOf(new GameType[]{GameType.Charades, GameType.MostLikely, GameType.NeverHaveIEver, GameType.BackToBack});
    public ConstraintLayout moreAppsFooter;
    public AppCompatButton moreAppsButton;
    public AppCompatButton rateButton;
    public ScrollView scrollView;
    /**
     * Height the footer was last sized for; it starts at 0, so the first layout with a non-zero
     * height and filled cells resizes the footer.
     */
    public int lastLayoutHeight;
    /**
     * Only stored and returned here; this class never calls it itself.
     */
    public ButtonPressedListener buttonPressedListener;
    public TextView headerText;

    public TextView managePrivacyText;
    public View managePrivacyTouchArea;

    public MoreAppsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cells = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Passing this as the root adds the inflated children to this view for onFinishInflate to
        // look up; both arguments must be non-null.
        inflate(context, 2131492942, this);
    }

    public final ButtonPressedListener getButtonPressedListener() {
        return this.buttonPressedListener;
    }

    /**
     * Styles a cell's button by install state: when AppInfo.isAppInstalled returns true for the
     * game the button gets one label and background, otherwise another. Within this class it runs
     * once per cell, from onFinishInflate, so the style reflects the state at inflation until
     * something calls it again.
     */
    public final void bindCell(MoreAppsCell moreAppsCell, GameType gameType) {
        if (AppInfo.isAppInstalled(gameType, getContext()))
        {
            moreAppsCell.getButton().setText(getContext().getString(2131820553));
            moreAppsCell.getButton().setBackground(ContextCompat.getDrawable(getContext(), 2131165460));
            return;
        }
        moreAppsCell.getButton().setText(getContext().getString(2131820550));
        moreAppsCell.getButton().setBackground(ContextCompat.getDrawable(getContext(), 2131165345));
    }

    @Override
    public final void onFinishInflate() {
        String string;
        String string2;
        Drawable drawable;
        super.onFinishInflate();
        // Every lookup must find a view of the cast type or inflation ends with an exception, so
        // the layout ids and these casts must stay in step.
        View findViewById = findViewById(2131296592);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.firstCell = (MoreAppsCell) findViewById;
        View findViewById2 = findViewById(2131296593);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.secondCell = (MoreAppsCell) findViewById2;
        View findViewById3 = findViewById(2131296594);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.thirdCell = (MoreAppsCell) findViewById3;
        View findViewById4 = findViewById(2131296595);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.fourthCell = (MoreAppsCell) findViewById4;
        View findViewById5 = findViewById(2131296611);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.headerText = (TextView) findViewById5;
        View findViewById6 = findViewById(2131296602);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.moreAppsFooter = (ConstraintLayout) findViewById6;
        View findViewById7 = findViewById(2131296600);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        ConstraintLayout layout = (ConstraintLayout) findViewById7;

        View findViewById8 = findViewById(R.id.more_apps_scroll_view);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.scrollView = (ScrollView) findViewById8;
        View findViewById9 = findViewById(R.id.rate_button);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.rateButton = (AppCompatButton) findViewById9;
        View findViewById10 = findViewById(R.id.more_apps_button);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.moreAppsButton = (AppCompatButton) findViewById10;
        View findViewById11 = findViewById(R.id.manage_privacy_text);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.managePrivacyText = (TextView) findViewById11;
        View findViewById12 = findViewById(R.id.manage_privacy_touch_area);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.managePrivacyTouchArea = (View) findViewById12;
        // The nested checks gather the cells in first-to-fourth order; the fields were just
        // assigned from checked lookups, so each check passes, and a null would throw naming that
        // field.
        MoreAppsCell[] moreAppsCellArr = new MoreAppsCell[4];
        MoreAppsCell moreAppsCell = this.firstCell;
        if (moreAppsCell != null) {
            moreAppsCellArr[0] = moreAppsCell;
            MoreAppsCell moreAppsCell2 = this.secondCell;
            if (moreAppsCell2 != null) {
                moreAppsCellArr[1] = moreAppsCell2;
                MoreAppsCell moreAppsCell3 = this.thirdCell;
                if (moreAppsCell3 != null) {
                    moreAppsCellArr[2] = moreAppsCell3;
                    MoreAppsCell lastCell = this.fourthCell;
                    if (lastCell != null) {
                        int i = 0;
                        moreAppsCellArr[3] = lastCell;
                        this.cells = CollectionsKt.listOf(moreAppsCellArr);
                        // Each footer control gets its own MoreAppsClickHandler bound to this view
                        // and told apart by an integer: 0 for rateButton, 1 for moreAppsButton and
                        // 2 for managePrivacyTouchArea.
                        this.rateButton.setOnClickListener(new MoreAppsClickHandler(this, i));
                        this.moreAppsButton.setOnClickListener(new MoreAppsClickHandler(this, 1));
                        this.managePrivacyTouchArea.setOnClickListener(new MoreAppsClickHandler(this, 2));
                        // With four cells and four games this holds; if either list changes length
                        // alone, the footer listeners set above stay wired but every cell is left
                        // unbound.
                        if (this.cells.size() == this.gameModes.size()) {
                            int size = this.gameModes.size();
                            // Example: at i2 = 2 the third cell is paired with NeverHaveIEver, and
                            // that game's ordinal picks its title, description and image below.
                            for (int i2 = i; i2 < size; i2++) {
                                MoreAppsCell moreAppsCell4 = (MoreAppsCell) this.cells.get(i2);
                                GameType gameType = (GameType) this.gameModes.get(i2);
                                TextView titleText = moreAppsCell4.getTitleText();
                                // The switches key on the enum ordinal, so they depend on the
                                // declaration order of GameType: reordering its constants would
                                // give cells another game's texts and image.
                                switch (gameType.ordinal()) {
                                    case 0:
                                        string = getContext().getString(2131820557);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        break;
                                    case 1:
                                        string = getContext().getString(2131820559);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        break;
                                    case 2:
                                        string = getContext().getString(2131820558);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        break;
                                    case 3:
                                        string = getContext().getString(2131820556);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        break;
                                    case 4:
                                        string = getContext().getString(2131820560);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        break;
                                    default:
                                        // An ordinal beyond the five handled cases throws here,
                                        // and the exception propagates out of onFinishInflate.
                                        throw new NoWhenBranchMatchedException();
                                }
                                titleText.setText(string);
                                TextView descriptionText = moreAppsCell4.getDescriptionText();
                                switch (gameType.ordinal()) {
                                    case 0:
                                        string2 = getContext().getString(2131820549);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        break;
                                    case 1:
                                        string2 = getContext().getString(2131820552);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        break;
                                    case 2:
                                        string2 = getContext().getString(2131820551);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        break;
                                    case 3:
                                        string2 = getContext().getString(2131820548);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        break;
                                    case 4:
                                        string2 = getContext().getString(2131820555);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                descriptionText.setText(string2);
                                ImageView image = moreAppsCell4.getImage();
                                // Unlike the two text switches, this one covers only ordinals 0 to
                                // 3; any other ordinal gets null instead of throwing.
                                switch (gameType.ordinal()) {
                                    case 0:
                                        drawable = ContextCompat.getDrawable(getContext(), 2131165318);
                                        break;
                                    case 1:
                                        drawable = ContextCompat.getDrawable(getContext(), 2131165399);
                                        break;
                                    case 2:
                                        drawable = ContextCompat.getDrawable(getContext(), 2131165439);
                                        break;
                                    case 3:
                                        drawable = ContextCompat.getDrawable(getContext(), 2131165308);
                                        break;
                                    default:
                                        drawable = null;
                                        break;
                                }
                                // A null drawable clears the image, so such a cell shows no
                                // picture.
                                image.setImageDrawable(drawable);
                                // The launch listener keeps this view and the cell's game;
                                // bindCell then styles the same button for that game.
                                moreAppsCell4.getButton().setOnClickListener(new AppLaunchClickListener(this, gameType));
                                bindCell(moreAppsCell4, gameType);
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fourthCell");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("thirdCell");

                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("secondCell");

            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firstCell");

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ConstraintLayout constraintLayout;
        super.onLayout(changed, left, top, right, bottom);
        // Layout runs often, so comparing with lastLayoutHeight limits the footer work to the
        // first pass after a height change. setLayoutParams below requests another layout, and
        // since lastLayoutHeight by then matches, that pass skips this block instead of looping.
        if (getHeight() != this.lastLayoutHeight) {
            // Minimum footer height, read from a dimension resource and converted to pixels for
            // the current screen density.
            int dimensionPixelSize = getResources().getDimensionPixelSize(2131100265);

            // Before onFinishInflate fills cells this is null, nothing happens and
            // lastLayoutHeight stays unchanged, so a later pass tries again.
            MoreAppsCell lastChild = this.cells.isEmpty() ? null : (MoreAppsCell) this.cells.get(this.cells.size() - 1);

            if (lastChild != null) {
                // Stretch the footer over the space left below the last cell.
                float y = lastChild.getY() + ((float) lastChild.getHeight());
                constraintLayout = this.moreAppsFooter;
                if (constraintLayout != null) {
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    // The footer is never shorter than the minimum. For example, with a 1200 px
                    // view, the last cell's bottom at 900 and a 200 px minimum, the footer becomes
                    // 300. If the gap were 150, it would be 200.
                    layoutParams.height = dimensionPixelSize;
                    // The float gap is truncated toward zero; if the last cell reaches past the
                    // bottom the gap is negative, so the minimum set just above is kept.
                    int height = (int) (((float) getHeight()) - y);
                    if (height > dimensionPixelSize) {
                        layoutParams.height = height;
                    }
                    ConstraintLayout footer = this.moreAppsFooter;
                    if (footer != null) {
                        footer.setLayoutParams(layoutParams);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moreAppsFooter");

                    }
                    // This is recorded whether the footer took the gap or the minimum, so an
                    // unchanged height does not repeat the work.
                    this.lastLayoutHeight = getHeight();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("moreAppsFooter");
                }
            }
        }
    }

    /**
     * Accepts null, which leaves no listener stored.
     */
    public final void setButtonPressedListener(ButtonPressedListener buttonPressedListener) {
        this.buttonPressedListener = buttonPressedListener;
    }

    /**
     * Right edge of the touch area in its parent's coordinates: for example, an x of 24 and a
     * width of 120 give 144.
     */
    public final float getManagePrivacyMaxX() {
        return managePrivacyTouchArea.getX() + (float) managePrivacyTouchArea.getWidth();
    }

    /**
     * Adds to the touch area's y the distance from this view's top to a footer-high band at its
     * bottom. Example: a 1200 px view, a 300 px footer and a y of 40 give 40 + 900 = 940. Like the
     * other privacy members it dereferences fields set in onFinishInflate, so calling it earlier
     * throws a NullPointerException.
     */
    public final float getManagePrivacyY() {
        return managePrivacyTouchArea.getY() + ((float) (getHeight() - moreAppsFooter.getHeight()));
    }

    /**
     * Shows or hides the text and its touch area together; 0 is View.VISIBLE and 8 is View.GONE,
     * so hidden controls also give up their layout space.
     */
    public final void setManagePrivacyButtonVisible(boolean visible) {
        int i = 8;
        managePrivacyText.setVisibility(visible ? 0 : 8);
        View view = managePrivacyTouchArea;
        if (visible) {
            i = 0;
        }
        view.setVisibility(i);
    }
}
