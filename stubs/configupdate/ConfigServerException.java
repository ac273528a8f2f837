// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (firebase-config, not served).
package configupdate;

public class ConfigServerException extends ConfigException {
    public ConfigServerException(String message) { super(message); }
}
