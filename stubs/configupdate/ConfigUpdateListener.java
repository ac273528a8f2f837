// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config, not served): only the error callback the realtime stream calls.
package configupdate;

public interface ConfigUpdateListener {
    void onError(ConfigException error);
}
