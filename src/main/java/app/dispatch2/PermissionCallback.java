/*
 * A one-method callback that delivers a camera permission outcome as a code string.
 */
package app.dispatch2;

public interface PermissionCallback {
    void onCameraPermissionResult(String errorCode);
}
