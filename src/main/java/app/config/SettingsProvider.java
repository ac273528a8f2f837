package app.config;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;

/**
 * The SDK settings of the running session, as the components read them (BackActionProvider 20,
 * the settingsProvider slot): the document types loader and the face scan processor take the
 * auth token from here.
 */
public final class SettingsProvider {
    public final GallazaSettingsV2 settings;

    public SettingsProvider(GallazaSettingsV2 settings) {
        this.settings = settings;
    }

    public final String getAuthToken() {
        return this.settings.getAuthToken();
    }
}
