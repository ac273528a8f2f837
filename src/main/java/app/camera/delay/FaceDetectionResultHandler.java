/*
 * Turns the faces found in one camera frame into a single verdict for the screen: no face, too
 * many faces, too far, too close, outside the oval, eyes closed, or inside the oval. The verdict
 * goes out through the callback, and every path counts the latch down exactly once, so a thread
 * waiting on it can move on to the next frame. Reaching the oval also lowers the controller's
 * face-check flag and posts a delayed task on the controller's main handler.
 */
package app.camera.delay;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.graphics.Rect;
import android.widget.ImageView;

import com.gallaza.gallazaSdk.camerasession.facecamerasession.domain.utils.ConstsFaceDetection;
import com.gallaza.gallazaSdk.camerasession.facecamerasession.ui.uiviewmodels.FaceDetectionResultModel;

import app.camera.FaceDetectionCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class FaceDetectionResultHandler extends Lambda implements Function1 {

    public final Function1                         onResult;
    public final CountDownLatch              latch;
    public final FaceCaptureController       controller;
    public final ImageView                   view;
    /**
     * Both scales divide view coordinates to bring them into the detector's image coordinates; the
     * oval checks below compare in that space.
     */
    public final float                       heightScale;
    public final float                       widthScale;

    public FaceDetectionResultHandler(
            Function1        callback,
            CountDownLatch   latch,
            FaceCaptureController    controller,
            ImageView        view,
            float            heightScale,
            float            widthScale
    ) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function, so it fits
        // wherever a Function1 of the face list is expected.
        super(1);
        this.onResult    = callback;
        this.latch       = latch;
        this.controller  = controller;
        this.view        = view;
        this.heightScale = heightScale;
        this.widthScale  = widthScale;
    }

    @Override public final Object invoke(Object p1) {
        List    res = (List) p1;
        Function1     cb  = this.onResult;
        CountDownLatch       l   = this.latch;
        FaceCaptureController      c   = this.controller;
        ImageView            v   = this.view;
        float                hs  = heightScale;
        float                ws  = widthScale;

        // A null list and an empty list both count as no face.
        if (res == null || res.isEmpty()) {
            // No face detected
            cb.invoke(FaceDetectionResultModel.FaceNotDetected);
            l.countDown();

        } else if (res.size() > 1) {
            // Too many faces detected
            cb.invoke(FaceDetectionResultModel.TooManyFaces);
            l.countDown();

        } else {
            boolean closedProb;
            boolean openProb;
            // The list holds exactly one element here; a null element only releases the latch and
            // sends no verdict.
            com.google.mlkit.vision.face.Face face = (com.google.mlkit.vision.face.Face) CollectionsKt.firstOrNull(res);

            if (face == null) {
                // No face detected
                l.countDown();

            } else {
                Rect bounds = face.a;
                // The face box must lie strictly inside the scaled view on all four sides. For
                // example, view left 100 with widthScale 0.5 becomes 200, so a face box whose left
                // edge is exactly 200 already fails.
                closedProb = v.getLeft() / ws < bounds.left
                        && v.getRight() / ws > bounds.right
                        && v.getTop() / hs < bounds.top
                        && v.getBottom() / hs > bounds.bottom;

                if (closedProb) {
                    float ovalWidth = (v.getRight() / ws) - (v.getLeft() / ws);
                    float faceWidth = face.a.right - face.a.left;
                    // Ratio of oval width to face width: an oval 400 wide around a face 100 wide
                    // gives 4. A ratio above the small-face threshold means the face fills too
                    // little of the oval.
                    if (ovalWidth / faceWidth > ConstsFaceDetection.INSTANCE.getFaceDetectionSmallFaceThreshold()) {
                        // Face is too far away
                        cb.invoke(FaceDetectionResultModel.FaceTooFarAway);

                    } else {
                        if (c.shouldDetectEyes()) {
                            Float leftEyeProbability  = null;
                            Float rightEyeProbability = null;

                            // A probability outside 0..1 is ignored and that eye is not judged.
                            // NaN passes this range test but then fails the 0.3 comparison, so it
                            // never counts as closed.
                            float probability = face.d;
                            if (!(probability < 0.0f) && !(probability > 1.0f)) {
                                leftEyeProbability = face.d;
                            }
                            // Each eye under 0.3 sends its own EyesClosed, so two closed eyes send
                            // it twice.
                            if (leftEyeProbability != null && leftEyeProbability < 0.3) {
                                cb.invoke(FaceDetectionResultModel.EyesClosed);
                                openProb = true;
                            } else {
                                openProb = false;
                            }

                            probability = face.c;
                            if (!(probability < 0.0f) && !(probability > 1.0f)) {
                                rightEyeProbability = face.c;
                            }

                            if (rightEyeProbability != null && rightEyeProbability < 0.3) {
                                cb.invoke(FaceDetectionResultModel.EyesClosed);
                                closedProb = true;
                            } else {
                                closedProb = false;
                            }

                            // Leaving here skips the oval-reached steps, so the face-check flag is
                            // not touched for this frame.
                            if (openProb || closedProb) {
                                l.countDown();
                                return Unit.INSTANCE;
                            }
                        }

                        // Lowering this flag is what the controller reports through
                        // getIsFaceCheckEnabled. The task posted for 1500 ms later is dropped if
                        // prepareDetection or stopDetection clears the handler first.
                        c.faceOvalReached.set(false);
                        c.mainHandler.postDelayed(new Q.b(c, 4), 1500);
                        cb.invoke(FaceDetectionResultModel.FaceInsideOval);
                    }
                } else {
                    // Outside the oval, the same width ratio decides between too close and
                    // outside. A face 300 wide under a 400 oval gives about 1.33, which is too
                    // close when that is below the big-face threshold.
                    float actual = (v.getRight() / ws) - (v.getLeft() / ws);

                    float faceWidth = face.a.right - face.a.left;

                    if (actual / faceWidth < ConstsFaceDetection.INSTANCE.getFaceDetectionBigFaceThreshold()) {
                        // Face is too close
                        cb.invoke(FaceDetectionResultModel.FaceTooClose);

                    } else {
                        // Face is outside the oval
                        cb.invoke(FaceDetectionResultModel.FaceOutsideOval);
                    }
                }

                // Single latch release for every verdict reached with one non-null face.
                l.countDown();
            }
        }

        return Unit.INSTANCE;
    }
}
