// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (firebase-config, not served); used by app.config.ConfigSyncHandler.
package configupdate;

public class ConfigException extends Exception {
    public ConfigException(String message) { super(message); }
    public ConfigException(String message, Throwable cause) { super(message, cause); }
}
