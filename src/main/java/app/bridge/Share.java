package app.bridge;

import android.app.Activity;
import android.content.Context;

/**
 * State of the share plugin: the application context it was attached with and the activity it
 * is currently bound to, which is null while the plugin is detached from an activity.
 */
public final class Share {
    public final Context context;
    public Activity activity;

    public Share(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** Binds the plugin to activity, or unbinds it when activity is null. */
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }
}
