// Stand-in for the Facebook SDK's Utility.buildUri (com.facebook.android:facebook-core; internal): an https URI from
// an authority, a path and query parameters.
package dialogs;

import android.net.Uri;
import android.os.Bundle;

public final class ModelUtils {
    private ModelUtils() {
    }

    /** Each parameter whose value is a String is appended as a query parameter; others are skipped. */
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value instanceof String) {
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }
}
