/*
 * Flow collector that waits for a finished image answer and hands it to the fragment half a second
 * later, on the main thread. Variant 0 collects pairs and takes the answer from the second
 * element, the shape StringResultCombiner produces. Other variants collect bare AnswerValue items.
 * Pending answers and anything that is not an ImageAnswer are ignored, and emit returns Unit
 * without suspending.
 */
package camerasession.ui;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;

import answers.AnswerValue;
import answers.ImageAnswer;
import answers.PendingAnswer;

public final class ResultFlowCollector implements FlowCollector {
    public final int variant;
    public final CameraSessionFragment fragment;

    public ResultFlowCollector(CameraSessionFragment cameraSessionFragment, int i) {
        this.variant = i;
        this.fragment = cameraSessionFragment;
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation completion) {
        AnswerValue capturedPhoto;
        switch (this.variant) {
            case 0:
                // A null pair, which the combiner returns when either of its inputs is missing,
                // yields a null answer, and that answer is skipped.
                kotlin.Pair pair = (kotlin.Pair) object;
                if (pair != null) {
                    capturedPhoto = (AnswerValue) pair.getSecond();
                } else {
                    capturedPhoto = null;
                }
                if (!(capturedPhoto instanceof PendingAnswer)) {
                    if (capturedPhoto instanceof ImageAnswer) {
                        // A new Handler on the main looper posts the dispatch 500 ms later, so
                        // showCapturedImage runs on the UI thread whatever thread collection
                        // happens on.
                        new Handler(Looper.getMainLooper()).postDelayed(new ResultDispatchRunnable(this.fragment, (ImageAnswer) capturedPhoto, 0), 500L);
                    }
                }
                return Unit.INSTANCE;
            default:
                capturedPhoto = (AnswerValue) object;
                if (!(capturedPhoto instanceof PendingAnswer)) {
                    if (capturedPhoto instanceof ImageAnswer) {
                        // Same delayed dispatch as above, but tagged with variant 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new ResultDispatchRunnable(this.fragment, capturedPhoto, 1), 500L);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
