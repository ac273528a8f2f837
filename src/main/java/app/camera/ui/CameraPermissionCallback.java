/*
 * Turns the result of the camera permission request into a PermissionStatus and acts on it. A
 * grant resets the checker and starts the camera, a rationale case asks again through the
 * fragment's launcher, and every other status ends in onPermissionDenied. The fragment's
 * captureController is the PermissionChecker whose host fragment and attempts counter decide the
 * status.
 */
package app.camera.ui;

import permissions.PermissionChecker;
import status.PermissionStatus;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;
import app.activity.bridge.BaseActivity;
import androidx.fragment.app.Fragment;

public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final CameraFragment fragment;

    public CameraPermissionCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean result) {
        boolean granted = (Boolean) result;
        PermissionChecker checker = this.fragment.captureController;

        PermissionStatus checked;
        // A refusal counts as RATIONALE only while the system would show a rationale and attempts
        // is above zero. For example, attempts 2 gives RATIONALE and attempts 0 gives DENIED.
        if (granted) {
            checked = PermissionStatus.GRANTED;
        } else if (((Fragment) checker.host).shouldShowRequestPermissionRationale("android.permission.CAMERA")
                && checker.attempts > 0) {
            checked = PermissionStatus.RATIONALE;
        } else {
            checked = PermissionStatus.DENIED;
        }

        if (Intrinsics.areEqual(checked, PermissionStatus.GRANTED)) {
            PermissionChecker permissionChecker = this.fragment.captureController;
            // Restores the attempts budget to 3, so a later refusal can reach the rationale branch
            // again.
            permissionChecker.attempts = 3;
            ((BaseActivity) this.fragment.getActivity()).hasStarted = false;
            this.fragment.setCameraActive(true);
            this.fragment.scheduleCameraStart();
            return;
        }

        if (Intrinsics.areEqual(checked, PermissionStatus.RATIONALE)) {
            PermissionChecker permissionChecker2 = this.fragment.captureController;
            permissionChecker2.request(this.fragment.permissionRequestLauncher);
            return;
        }

        if (Intrinsics.areEqual(checked, PermissionStatus.DENIED)) {
            this.fragment.onPermissionDenied();
            return;
        }

        if (Intrinsics.areEqual(checked, PermissionStatus.PERMANENTLY_DENIED)) {
            this.fragment.onPermissionDenied();
            return;
        }

        if (Intrinsics.areEqual(checked, PermissionStatus.UNAVAILABLE)) {
            this.fragment.onPermissionDenied();
        }
    }
}
