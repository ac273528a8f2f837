/*
 * Switches the JVM default locale and the activity's resources to the locale selected in the
 * settings, and does nothing when no locale is selected.
 */
package app.flow;

import android.content.res.Configuration;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;

import java.util.Locale;
import androidx.appcompat.app.AppCompatActivity;

public final class LocaleUpdater {
    public final AppCompatActivity activity;

    public LocaleUpdater(AppCompatActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final void applyLocale(GallazaSettingsV2 settings) {
        // When no locale is selected, the device's current locale stays in effect.
        if (settings.getSelectedLocale() != null) {
            AppCompatActivity hostActivity = this.activity;
            Configuration configuration = hostActivity.getResources().getConfiguration();
            String selectedLocale = settings.getSelectedLocale();
            Locale locale = null;
            if (selectedLocale != null) {
                // The whole string is taken as a language code with no country; for example, "de"
                // yields a German locale with an empty country.
                locale = new Locale(selectedLocale);
            }
            if (locale != null) {
                Locale.setDefault(locale);
            }
            // The activity's current Configuration object is changed in place and then pushed to
            // the base context's resources with the display metrics unchanged.
            configuration.locale = locale;
            hostActivity.getBaseContext().getResources().updateConfiguration(configuration, hostActivity.getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
