/*
 * Turns the Boolean result of the camera permission request into a PermissionStatus and makes
 * FaceCameraFragment react to it. A grant opens the camera, a rationale case asks again, and the
 * other statuses report denial to the fragment.
 */
package app.camera;

import permissions.PermissionChecker;
import status.PermissionStatus;
import androidx.fragment.app.Fragment;
import app.activity.bridge.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;

public final class CameraPermissionCallback implements ActivityResultCallback {
    public final FaceCameraFragment fragment;

    public CameraPermissionCallback(FaceCameraFragment faceCameraFragment) {
        this.fragment = faceCameraFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        PermissionStatus status;
        Boolean cameraPermissionGranted = (Boolean) obj;
        FaceCameraFragment faceCameraFragment = this.fragment;
        PermissionChecker permissionChecker = faceCameraFragment.cameraPermission;
        PermissionStatus permissionStatus = PermissionStatus.RATIONALE;
        PermissionStatus permissionStatus2 = PermissionStatus.DENIED;
        PermissionStatus permissionStatus3 = PermissionStatus.GRANTED;
        // A refusal becomes RATIONALE only when the system would show a rationale and the checker
        // has made at least one attempt; with attempts 0 it is DENIED even if a rationale could be
        // shown.
        if (cameraPermissionGranted.booleanValue()) {
            permissionChecker.getClass();
            status = permissionStatus3;
        } else if (((Fragment) permissionChecker.host).shouldShowRequestPermissionRationale("android.permission.CAMERA") && permissionChecker.attempts > 0) {
            status = permissionStatus;
        } else {
            status = permissionStatus2;
        }
        if (Intrinsics.areEqual(status, permissionStatus3)) {
            PermissionChecker permissionChecker2 = faceCameraFragment.cameraPermission;
            // On grant the order is: checker state 3, the activity's hasStarted false, open the
            // camera view, then post FaceCameraRunnable mode 1 on the main handler 100 ms later.
            permissionChecker2.state = 3;
            ((BaseActivity) faceCameraFragment.getActivity()).hasStarted = false;
            faceCameraFragment.openCameraView();
            faceCameraFragment.mainHandler.postDelayed(new FaceCameraRunnable(faceCameraFragment, 1), 100L);
        } else if (Intrinsics.areEqual(status, permissionStatus)) {
            // Rationale re-requests the permission through the fragment's permissionLauncher
            // instead of reporting denial.
            PermissionChecker permissionChecker3 = faceCameraFragment.cameraPermission;
            (permissionChecker3 != null ? permissionChecker3 : null).request(faceCameraFragment.permissionLauncher);
        } else if (Intrinsics.areEqual(status, permissionStatus2)) {
            faceCameraFragment.onCameraPermissionDenied();
        } else if (Intrinsics.areEqual(status, PermissionStatus.PERMANENTLY_DENIED)) {
            faceCameraFragment.onCameraPermissionDenied();
        } else if (Intrinsics.areEqual(status, PermissionStatus.UNAVAILABLE)) {
            faceCameraFragment.onCameraPermissionDenied();
        }
    }
}
