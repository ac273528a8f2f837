/*
 * Holds a single CameraPermissionCallback in a final field that is set once through the
 * constructor.
 */
package app.permission;

import app.camera.ui.CameraPermissionCallback;

public final class CameraPermissionHolder {
    public final CameraPermissionCallback permissionCallback;

    public CameraPermissionHolder(final CameraPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
}
