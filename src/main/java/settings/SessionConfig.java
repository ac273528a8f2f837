package settings;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;

/**
 * The session's settings for requests made outside the view model: the face matching request
 * sends session.authToken as its Bearer token (ServiceConfig, ComponentFactory 26).
 */
public final class SessionConfig {
    public final GallazaSettingsV2 session;

    public SessionConfig(GallazaSettingsV2 session) {
        this.session = session;
    }
}
