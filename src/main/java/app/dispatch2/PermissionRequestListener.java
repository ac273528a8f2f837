/*
 * Handles Android permission results in one of two modes fixed by the constructor. Mode 0 forwards
 * the answer for request code 1926 to the client held in pending, cast to PermissionCallback. Mode
 * 1 completes a TaskCompleter held in pending for request code 240. The requestInProgress and
 * pending fields are public and shared across calls.
 */
package app.dispatch2;

import app.dispatch3.TaskCompleter;

import callbacks.ResultCallback;

import channel.PermissionResultListener;

import java.util.Map;

import permissions.PermissionClient;

public final class PermissionRequestListener implements PermissionResultListener {
    public final int mode;
    public Object pending;
    public boolean requestInProgress;

    public PermissionRequestListener() {
        this.mode = 1;
    }

    public PermissionRequestListener(PermissionClient client) {
        this.mode = 0;
        this.pending = client;
    }

    @Override // channel.PermissionResultListener
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (this.mode) {
            case 0:
                // Only the first camera permission answer is forwarded
                if (!this.requestInProgress && requestCode == 1926) {
                    this.requestInProgress = true;
                    ((PermissionCallback) this.pending).onCameraPermissionResult((grantResults.length == 0 || grantResults[0] != 0) ? "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED" : null);
                    return true;
                }
                return false;
            default:
                boolean handled = false;
                // The no-argument constructor leaves pending null and the flag false, so mode 1
                // acts only after both have been set. It then clears the flag, so only one answer
                // completes the task.
                if (this.requestInProgress && requestCode == 240) {
                    TaskCompleter completer = (TaskCompleter) this.pending;
                    if (completer != null) {
                        this.requestInProgress = false;
                        // A granted result maps to 1 and any other result to 0. The value is
                        // stored under authorizationStatus before the payload is passed to the
                        // reply.
                        Integer status = Integer.valueOf((grantResults.length > 0 && grantResults[0] == 0) ? 1 : 0);
                        Map payload = (Map) completer.payload;
                        payload.put("authorizationStatus", status);
                        ((ResultCallback) completer.reply).onResult(payload);
                        handled = true;
                    }
                }
                return handled;
        }
    }
}
