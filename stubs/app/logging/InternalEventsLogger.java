// Stand-in for the Facebook SDK's InternalAppEventsLogger (com.facebook.android:facebook-core; internal). Nothing is sent.
package app.logging;

import android.content.Context;
import android.os.Bundle;

public class InternalEventsLogger {
    public InternalEventsLogger(Context context, String applicationId) {
    }

    public void logEvent(Bundle parameters, String eventName) {
    }
}
