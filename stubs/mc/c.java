// Stand-in for the plugin engine's activity binding: the host activity, and the plugins' listeners of
// its permission answers.
package mc;

import android.app.Activity;

import channel.PermissionResultListener;

import java.util.ArrayList;
import java.util.List;

public final class c implements sc.b {
    public final Activity a;
    private final List<PermissionResultListener> permissionListeners = new ArrayList<>();

    public c(Activity activity) {
        this.a = activity;
    }

    public void addRequestPermissionsResultListener(PermissionResultListener listener) {
        permissionListeners.add(listener);
    }

    /** The activity's permission answer, offered to every listener; true when one of them handled it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (PermissionResultListener listener : new ArrayList<>(permissionListeners)) {
            handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
        }
        return handled;
    }
}
