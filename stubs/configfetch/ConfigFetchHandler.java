// Stand-in for Firebase Remote Config's ConfigFetchHandler (firebase-config, not served): only its metadata's preferences, where the last template version is kept.
package configfetch;

import android.content.SharedPreferences;

public class ConfigFetchHandler {
    public Metadata metadata;

    public static class Metadata {
        public SharedPreferences prefs;
    }
}
