// Stand-in for the Facebook SDK's AccessToken statics (com.facebook.android:facebook-core): only the default date.
package app.sdk;

import java.util.Date;

public final class SessionToken {
    public static final Date defaultDate = new Date();

    private SessionToken() {
    }
}
