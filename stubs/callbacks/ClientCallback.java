// Stand-in for the Facebook SDK's install-referrer state listener (com.facebook.android:facebook-core; internal): on a
// finished setup it stores the referrer and marks the lookup done, the way the SDK's app-event preferences hold them.
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;

public class ClientCallback {
    public final referrer.ReferrerClient client;
    public final Object handler;
    public final int kind;

    public ClientCallback(referrer.ReferrerClient client, Object handler, int kind) {
        this.client = client;
        this.handler = handler;
        this.kind = kind;
    }

    public void onSetupFinished(int code) {
        if (code == referrer.ReferrerClient.SERVICE_UNAVAILABLE) {
            return;
        }
        Context context = sdk.AppInfoProvider.getApplicationContext();
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        SharedPreferences.Editor editor = preferences.edit();
        if (code == referrer.ReferrerClient.OK) {
            String referrerUrl = client.getInstallReferrer();
            if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                editor.putString("install_referrer", referrerUrl);
            }
        }
        editor.putBoolean("is_referrer_updated", true).apply();
        client.endConnection();
    }
}
