/*
 * Runnable posted for the face camera screen. Its kind picks one of three jobs: resume the camera
 * preview, post an error event, or show the host activity's error dialog.
 */
package app.faceauth;


import net.talriria.android.idlive.face.camera.detection.controller.BaseFaceDetectionCameraController;

import capture.CaptureViewModel;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;

import app.flow.BooleanEvent;

import app.activity.bridge.BaseActivity;

import app.flow.ErrorDialogPresenter;

import app.bridge.LambdaDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class DeferredAction implements Runnable {
	public final int kind;
	public final FaceCameraFragment target;

	public DeferredAction(FaceCameraFragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public void run() {
		switch (kind) {
			case 0:
				// The preview restarts only when resuming is allowed and a camera controller
				// exists. onPreviewResumed runs in both cases.
				if (target.canResumePreview()) {
					CaptureViewModel m = target.captureViewModel;
					BaseFaceDetectionCameraController c = m.cameraController;
					if (c != null) {
						c.startPreview();
					}
				}

				target.onPreviewResumed();
				return;

			case 1:
				FaceAuthenticationViewModel m = target.dradaVan;

				m.errorEvent.setValue(new BooleanEvent(true));
				return;

			default:
				FragmentActivity fa = target.getActivity();
				// If the host is not a BaseActivity, or it has no presenter, no dialog is shown.
				BaseActivity ba = fa instanceof BaseActivity ? (BaseActivity)fa : null;

				if (ba != null) {
					ErrorDialogPresenter p = (ErrorDialogPresenter)ba.errorDialogPresenter.getValue();
					if (p != null) {
						p.show(new LambdaDispatcher(target, 27));
					}
				}
		}
	}
}
