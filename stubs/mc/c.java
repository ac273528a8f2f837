// Stand-in for the plugin engine's activity binding: the host activity.
package mc;

import android.app.Activity;

public final class c implements sc.b {
    public final Activity a;

    public c(Activity activity) {
        this.a = activity;
    }
}
