/*
 * Runnable posted to show an image answer on a CameraSessionFragment. It reads the image from the
 * ImageAnswer, casts it to CameraSessionImageResult and passes it to the fragment's static
 * showCapturedImage. Both variants do the same work; ResultFlowCollector passes 0 or 1 to match
 * its own branch.
 */
package camerasession.ui;

import answers.AnswerValue;
import answers.ImageAnswer;

import app.camera.results.CameraSessionImageResult;

public final class ResultDispatchRunnable implements Runnable {
    public final int variant;
    public final CameraSessionFragment fragment;
    public final AnswerValue callback;

    public ResultDispatchRunnable(CameraSessionFragment cameraSessionFragment, AnswerValue answerValue, int i) {
        this.variant = i;
        this.fragment = cameraSessionFragment;
        this.callback = answerValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // The casts require callback to be an ImageAnswer whose image is a
                // CameraSessionImageResult; anything else throws ClassCastException when the
                // runnable runs.
                CameraSessionImageResult capturedImage = (CameraSessionImageResult) ((ImageAnswer) this.callback).image;
                CameraSessionFragment.showCapturedImage(this.fragment, capturedImage);
                return;
            default:
                CameraSessionImageResult capturedImage2 = (CameraSessionImageResult) ((ImageAnswer) this.callback).image;
                CameraSessionFragment.showCapturedImage(this.fragment, capturedImage2);
                return;
        }
    }
}
