/*
 * Shows one radio button per LanguageOption and stores the player's choice under PreferredLocale.
 * onCreate builds the buttons, checks the one matching the stored name, and only then attaches the
 * listener; each later change is written and reported through PurchaseManager. The close button
 * and the back press both use mode 3, and the title, the group and the close button slide in from
 * the bottom.
 */
package com.vellaren.wouldyourather.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellaren.wouldyourather.R;

import app.core.AppInfo;
import app.core.LanguageOption;
import app.core.PurchaseManager;
import app.navigation.AnimationPosition;
import app.navigation.TransitionActivity;
import callbacks.BackPressHandler;
import listeners.ActivityClickListener;

/**
 * The settings premium players reach from the shop button: the language of the app, stored as
 * PreferredLocale. The screens show it once they come back to the front.
 */
public final class SettingsActivity extends TransitionActivity implements RadioGroup.OnCheckedChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setBackgroundView(findViewById(R.id.settings_background));
        animationText = findViewById(R.id.settings_animation_text);
        TextView closeButton = findViewById(R.id.settings_close);
        closeButton.setOnClickListener(new ActivityClickListener(this, 3));
        getOnBackPressedDispatcher().addCallback(new BackPressHandler(this, 3));

        RadioGroup languages = findViewById(R.id.language_group);
        String[] names = getResources().getStringArray(R.array.language_options);
        // Without a stored value the Default option is checked; a stored name that matches no
        // option leaves every button unchecked.
        String stored = AppInfo.preferences.getString("PreferredLocale", LanguageOption.Default.name());
        for (LanguageOption option : LanguageOption.values()) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setTag(option);
            // The names array is indexed by ordinal, so the string array must list the options in
            // the enum's order.
            button.setText(names[option.ordinal()]);
            button.setTextColor(getResources().getColor(android.R.color.white, getTheme()));
            languages.addView(button);
            button.setChecked(option.name().equals(stored));
        }
        // Attached after the loop, so the initial checks neither rewrite the preference nor report
        // it.
        languages.setOnCheckedChangeListener(this);

        animatedViews.add(findViewById(R.id.settings_title));
        animatedViews.add(languages);
        animatedViews.add(closeButton);
        animationPosition = AnimationPosition.Bottom;
        runEntryAnimation();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LanguageOption option = (LanguageOption) group.findViewById(checkedId).getTag();
        // apply writes to disk in the background, but the new value is readable from the
        // preferences at once.
        AppInfo.preferences.edit().putString("PreferredLocale", option.name()).apply();
        PurchaseManager.reportLanguageSetting();
    }
}
