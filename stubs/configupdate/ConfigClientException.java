// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (firebase-config, not served).
package configupdate;

public class ConfigClientException extends ConfigException {
    public ConfigClientException(String message, Throwable cause) { super(message, cause); }
}
