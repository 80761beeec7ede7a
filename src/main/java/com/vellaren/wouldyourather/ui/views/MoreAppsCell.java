/*
 * Holds one entry of a game list: a cell that inflates its own layout into itself and exposes a
 * title text, a description text, an image and a button to the view that owns it. The constructor
 * adds the children, onFinishInflate looks them up by id and stores them through the setters, and
 * only then do the getters hand them out. A getter called before that lookup throws
 * UninitializedPropertyAccessException rather than returning null.
 */
package com.vellaren.wouldyourather.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsCell extends ConstraintLayout {
    public ImageView image;
    public TextView titleText;

    public TextView descriptionText;
    public AppCompatButton button;

    /**
     * Both arguments must be non-null, so the cell can only be built with an attribute set; the
     * checks run after the superclass constructor but before the layout is inflated.
     */
    public MoreAppsCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Passing this as the root attaches the inflated children directly to the cell, which is
        // what lets onFinishInflate find them by id.
        inflate(context, 2131492941, this);
    }

    /**
     * Same pattern as the other three getters: the stored view is returned once set, otherwise an
     * exception naming the field is thrown.
     */
    public final AppCompatButton getButton() {
        AppCompatButton appCompatButton = this.button;
        if (appCompatButton != null) {
            return appCompatButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("button");

        return null;
    }

    public final TextView getDescriptionText() {
        TextView textView = this.descriptionText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("descriptionText");

        return null;
    }

    public final ImageView getImage() {
        ImageView imageView = this.image;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("image");

        return null;
    }

    public final TextView getTitleText() {
        TextView textView = this.titleText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleText");

        return null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup must find a view of the cast type: a missing id makes the check throw and a
        // different type gives a ClassCastException, so the layout and these ids must stay in
        // step.
        View findViewById = findViewById(2131296599);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        setTitleText((TextView) findViewById);
        View findViewById2 = findViewById(2131296597);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        setDescriptionText((TextView) findViewById2);
        View findViewById3 = findViewById(2131296598);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        setImage((ImageView) findViewById3);
        View findViewById4 = findViewById(2131296596);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        setButton((AppCompatButton) findViewById4);
    }

    /**
     * The setters reject null, so once assigned a field can be replaced by another view but never
     * cleared through them.
     */
    public final void setButton(AppCompatButton appCompatButton) {
        Intrinsics.checkNotNullParameter(appCompatButton, "<set-?>");
        this.button = appCompatButton;
    }

    public final void setDescriptionText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.descriptionText = textView;
    }

    public final void setImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.image = imageView;
    }

    public final void setTitleText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.titleText = textView;
    }
}
