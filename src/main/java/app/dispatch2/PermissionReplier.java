/*
 * Turns permission outcomes into replies on the stored p_2 result, calling either success or error
 * once for each outcome.
 */
package app.dispatch2;

import vc.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionReplier implements PermissionCallback, com.dexterous.flutterlocalnotifications.g_2 {
    public final p_2 result;

    public PermissionReplier(p_2 result) {
        this.result = result;
    }

    @Override // com.dexterous.flutterlocalnotifications.g_2
    public void m() {
        // m always answers with an error saying that a permission request is already running.
        this.result.error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    @Override // app.dispatch2.PermissionCallback
    public void onCameraPermissionResult(String errorCode) {
        // A null code means the permission was granted, so the reply is true.
        if (errorCode == null) {
            this.result.success(Boolean.TRUE);
            return;
        }
        // A denial is a normal answer, sent as success false rather than as an error. A pending
        // request becomes an error, and any unrecognised code becomes the generic error.
        if (Intrinsics.areEqual(errorCode, "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED")) {
            this.result.success(Boolean.FALSE);
        } else if (Intrinsics.areEqual(errorCode, "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING")) {
            this.result.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null);
        } else {
            this.result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
        }
    }

    @Override // com.dexterous.flutterlocalnotifications.g_2
    public void u(boolean granted) {
        this.result.success(Boolean.valueOf(granted));
    }
}
