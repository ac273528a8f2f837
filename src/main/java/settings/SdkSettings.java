package settings;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;

/**
 * The SDK's settings as the service layer hands them out (di.SdkServices.getSettings(), read by
 * ComponentFactory 23 for the face authentication view model): the settings the host started the
 * SDK with, once the view model has been initialized with them.
 */
public final class SdkSettings {
    public GallazaSettingsV2 settings;

    public final GallazaSettingsV2 getSettings() {
        return this.settings;
    }
}
