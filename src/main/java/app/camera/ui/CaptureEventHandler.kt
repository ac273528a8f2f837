/*
 * Reacts to values observed by the camera fragment, one instance per actionId, with p1 cast to the
 * type each action expects. A successful recognition becomes a padded bounding box around the
 * first detected template and is delivered with the image, while a failure or empty result resets
 * the UI. Boolean actions stop recording, report session readiness, or reset the session and its
 * status holder. One action stores the document type that the others pass to partner checks. Any
 * other id reads p1 as an angle-detection state that stops detection and moves the holder to its
 * next status step.
 */
package app.camera.ui

import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import app.lambda.StatusRunnable as k2
import app.angle.AngleDetectionState
import app.angle.ModelDetected
import app.angle.NoModel
import app.anim.AnimationEndListener
import app.capture2.CapturedBitmap
import capture.CaptureViewModel
import app.document.DocumentType
import app.lambda.StatusRunnable
import app.recognition.RecognitionFailed
import app.recognition.RecognitionResult
import app.recognition.RecognitionSuccess
import app.results.CapturedBitmapResult
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min

// Handles the camera fragment's observed values, selected by actionId.
class CaptureEventHandler(
    val fragment: CameraFragment,
    val actionId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (actionId) {

            RECOGNITION_RESULT -> {

                val result = p1 as RecognitionResult?

                if (result != null) {

                    // A failure and a success with no template both reset the UI through
                    // resetUiState; a null result does nothing.
                    if (result == RecognitionFailed) {

                        CameraFragment.resetUiState(fragment)

                    } else if (result is RecognitionSuccess) {

                        val idResult = result.idResult

                        if (idResult
                                .GetTemplateDetectionResultsCount() > 0
                        ) {

                            // Only the first template detection is used; any others are ignored.
                            val detectionResult =
                                idResult.GetTemplateDetectionResult(0)

                            val quadrangle =
                                detectionResult.GetQuadrangle()

                            val x0 =
                                Math.round(quadrangle.GetPoint(0).x).toInt()

                            val y0 =
                                Math.round(quadrangle.GetPoint(0).y).toInt()

                            val x1 =
                                Math.round(quadrangle.GetPoint(1).x).toInt()

                            val y1 =
                                Math.round(quadrangle.GetPoint(1).y).toInt()

                            val x2 =
                                Math.round(quadrangle.GetPoint(2).x).toInt()

                            val y2 =
                                Math.round(quadrangle.GetPoint(2).y).toInt()

                            val x3 =
                                Math.round(quadrangle.GetPoint(3).x).toInt()

                            val y3 =
                                Math.round(quadrangle.GetPoint(3).y).toInt()

                            // The box reads the corners as ordered top-left, top-right,
                            // bottom-right, bottom-left and widens each side by BUFFER. Example:
                            // corners (100,120), (500,110), (510,400), (95,410) give left 45, top
                            // 60, right 560, bottom 460. Nothing clamps the box, so a corner
                            // within 50 px of an edge yields a bound outside the image.
                            val left =
                                min(x0, x3) - BUFFER

                            val top =
                                min(y0, y1) - BUFFER

                            val right =
                                max(x1, x2) + BUFFER

                            val bottom =
                                max(y2, y3) + BUFFER

                            val croppedRect =
                                RectF(
                                    left.toFloat(),
                                    top.toFloat(),
                                    right.toFloat(),
                                    bottom.toFloat()
                                )

                            // The full image and its rotation are delivered uncropped; the box
                            // travels separately in CapturedBitmapResult with the document data.
                            val croppedBitmap =
                                result.image

                            fragment.deliverResult(
                                CapturedBitmap(
                                    croppedBitmap.bitmap,
                                    croppedBitmap.rotation
                                ),
                                CapturedBitmapResult(
                                    croppedRect,
                                    result.documentData
                                )
                            )

                        } else {

                            CameraFragment.resetUiState(fragment)
                        }
                    }
                }
            }

            STOP_RECORDING -> {

                // Null or false is ignored.
                val stop = p1 as Boolean?

                if (stop != null && stop) {
                    fragment.stopRecording()
                }
            }

            SESSION_READY -> {

                // Unlike the other Boolean actions, the non-null cast makes a null value throw
                // instead of being ignored.
                if (p1 as Boolean) {
                    fragment.onSessionReady()
                }
            }

            RESET_SESSION -> {

                val reset = p1 as Boolean?

                if (reset != null && reset) {

                    // A reset stops recording, reports the current document type to the session
                    // tracker when one exists, and clears the capture state before the partner
                    // checks.
                    fragment.stopRecording()

                    fragment.viewModel
                        .sessionTracker
                        ?.track(fragment.errorResponse.value())

                    fragment.updateCaptureState(false)

                    val partnerInfo =
                        fragment.viewModel.partnerInfoHolder

                    // Partner info that rejects the document type makes the session ready again;
                    // null partner info runs neither this nor the holder restore below.
                    if (partnerInfo != null &&
                        !partnerInfo.check(fragment.errorResponse.value())
                    ) {
                        fragment.onSessionReady()
                    }

                    // partnerInfoHolder is read again after onSessionReady, so anything that call
                    // changes is seen by the second check.
                    val partnerInfoAfterReset =
                        fragment.viewModel.partnerInfoHolder

                    if (partnerInfoAfterReset != null &&
                        partnerInfoAfterReset.check(fragment.errorResponse.value())
                    ) {

                        // Restoring the holder shows the guide and overlay and clears flag, so the
                        // next capture press in ButtonClickHandler can take the recording path
                        // again. It also hides the hint and animated image, resets the angle
                        // detector, resumes capture and sets the status text.
                        val holder = fragment.statusHolder

                        if (holder != null) {

                            (holder.guideImageView as ImageView).visibility = View.VISIBLE

                            (holder.overlayImageView as ImageView).visibility = View.VISIBLE

                            holder.flag = false

                            (holder.hintView as View?)?.visibility = View.INVISIBLE

                            (holder.animatedImageView as ImageView).visibility = View.INVISIBLE

                            (holder.viewModel as GallazaViewModel).angleDetector.reset()

                            (holder.captureViewModel as CaptureViewModel).resume()

                            (holder.statusText as TextView?)?.text =
                                holder.context.getString(2131952026)
                        }
                    }
                }
            }

            DOCUMENT_TYPE -> {

                // The stored type is what other actions here and in ButtonClickHandler pass,
                // through errorResponse.value(), to partner checks and the session tracker.
                fragment.errorResponse = p1 as DocumentType
            }

            else -> {

                // Any id outside 0 to 4 lands here; a null state, an absent holder or NoModel does
                // nothing.
                val state = p1 as AngleDetectionState?

                val holder = fragment.statusHolder

                if (holder != null) {

                    val activity = fragment.activity

                    when (state) {

                        is ModelDetected -> {

                            val sessionViewModel =
                                holder.viewModel as GallazaViewModel

                            val angleModel = state.model

                            sessionViewModel
                                .loggingHandler()
                                .logEvent(
                                    GallazaLoggingTypeEnum.ANGLEDETECTION.tag,
                                    "Model Detected: $angleModel"
                                )

                            // Both outcomes stop detection with false. A session timeout posts
                            // StatusRunnable 9 on the UI thread and skips the animation; a null
                            // activity posts nothing.
                            if (angleModel == JalnoTixDetectionModelEnum.SESSION_TIME_OUT) {

                                sessionViewModel
                                    .angleDetector
                                    .stopDetection(false)

                                activity?.runOnUiThread(
                                    StatusRunnable(holder, activity, 9)
                                )

                            } else {

                                sessionViewModel
                                    .angleDetector
                                    .stopDetection(false)

                                val listener = k2(holder, activity, 16)

                                // Any other model fades the animated image from opaque to
                                // transparent over 500 ms, speeding up as it goes, with
                                // AnimationEndListener given the view and the k2 action 16.
                                val animation = AlphaAnimation(1f, 0f)

                                animation.interpolator =
                                    AccelerateInterpolator()

                                animation.duration = 500L

                                val animatedView =
                                    holder.animatedImageView as ImageView

                                animation.setAnimationListener(
                                    AnimationEndListener(
                                        animatedView,
                                        listener,
                                        0
                                    )
                                )

                                animatedView.startAnimation(animation)
                            }
                        }

                        NoModel -> Unit

                        else -> Unit
                    }
                }
            }
        }
    }

    companion object {

        private const val RECOGNITION_RESULT = 0
        private const val STOP_RECORDING = 1
        private const val SESSION_READY = 2
        private const val RESET_SESSION = 3
        private const val DOCUMENT_TYPE = 4

        // Margin in pixels added around the detected document corners.
        private const val BUFFER = 50
    }
}
