package app.navigation;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.Objects;

import app.core.AppInfo;

/**
 * Base of every screen. It shows the screen in the language chosen in the settings, or the
 * device's when none is, and recreates itself when the choice changed while it was hidden.
 */
public class BaseActivity extends AppCompatActivity {
    private String appliedLanguage;

    @Override
    protected void attachBaseContext(Context base) {
        appliedLanguage = AppInfo.getLanguageCode();
        if (appliedLanguage != null) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(new Locale(appliedLanguage));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Objects.equals(appliedLanguage, AppInfo.getLanguageCode())) {
            recreate();
        }
    }
}
