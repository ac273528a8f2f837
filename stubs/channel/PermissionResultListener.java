// Stand-in for the plugin engine's permission-answer listener (Flutter PluginRegistry.RequestPermissionsResultListener;
// the engine is not served by a registry).
package channel;

/** Offered the host activity's permission answers; true when it handled the answer. */
public interface PermissionResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
