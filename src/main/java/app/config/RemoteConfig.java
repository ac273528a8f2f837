package app.config;

/** Settings fetched for one app id. */
public final class RemoteConfig {
    public final String appId;
    public final int timeoutSeconds;

    public RemoteConfig(String appId, int timeoutSeconds) {
        this.appId = appId;
        this.timeoutSeconds = timeoutSeconds;
    }
}
