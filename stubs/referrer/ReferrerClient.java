// Stand-in for the Play install-referrer client (com.android.installreferrer:installreferrer, not served): there is no
// Play Store service here, so every connection reports the service as unavailable.
package referrer;

import android.content.Context;

public class ReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public ReferrerClient(Context context) {
    }

    public void connect(callbacks.ClientCallback callback) {
        callback.onSetupFinished(SERVICE_UNAVAILABLE);
    }

    public String getInstallReferrer() {
        return null;
    }

    public void endConnection() {
    }
}
