/*
 * Judges each skew detection result against the detector's current model and tells the capture
 * handler whether the expected tilt was seen. From the four corners it compares the main diagonal
 * (top-left to bottom-right) with the cross diagonal (top-right to bottom-left) and checks which
 * way three edges lean. A match cancels the detector's model timer and sends AngleDetected with
 * that model; a mismatch or a nonzero result code sends AngleNotDetected. A null result, a
 * failure, a null current model or a model with no case sends nothing.
 */
package jalnotix;

import app.camera.ui.CaptureEventHandler;

import android.graphics.Point;

import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum;

import detectionresult.AngleDetected;
import detectionresult.AngleNotDetected;

import kotlin.jvm.functions.Function1;

public final class SkewResultCallback implements com.huawei.hmf.tasks.OnSuccessListener<MLDocumentSkewDetectResult>, com.huawei.hmf.tasks.OnFailureListener {
    public final JalnoTixDetector detector;
    /**
     * Holds the CaptureEventHandler; it gets either an AngleDetected carrying the model or the
     * AngleNotDetected instance.
     */
    public final Function1 callback;

    public SkewResultCallback(JalnoTixDetector jalnoTixDetector, CaptureEventHandler captureEventHandler) {
        this.detector = jalnoTixDetector;
        this.callback = captureEventHandler;
    }

    // Checks the detected document corners against the tilt the current model expects
    public void onResult(Object o) {
        // A null result only comes from onFailure here and falls through without any callback.
        MLDocumentSkewDetectResult result = (MLDocumentSkewDetectResult) o;
        if (result != null) {
            // Any result code other than 0 is reported as not detected.
            if (result.getResultCode() == 0) {
                Point leftTopPosition = result.getLeftTopPosition();
                Point rightTopPosition = result.getRightTopPosition();
                Point leftBottomPosition = result.getLeftBottomPosition();
                Point rightBottomPosition = result.getRightBottomPosition();
                JalnoTixDetectionModelEnum model = this.detector.currentModel;
                if (model != null) {
                    // A model without a case here, such as CAPTURE, reports nothing.
                    switch (model) {
                        case TOP_LEFT: {
                            // Corners are in image coordinates with y growing downward. Example:
                            // LT(120,100), RT(300,120), LB(100,400), RB(280,390) gives a main
                            // diagonal of 331.2 and a cross diagonal of 344.1, and 120>100,
                            // 100<120, 300>280, so TOP_LEFT is detected.
                            double mainDiagonal = Math.hypot(rightBottomPosition.x - leftTopPosition.x, rightBottomPosition.y - leftTopPosition.y);
                            double crossDiagonal = Math.hypot(leftBottomPosition.x - rightTopPosition.x, leftBottomPosition.y - rightTopPosition.y);
                            boolean leftEdgeTilted = leftTopPosition.x > leftBottomPosition.x;
                            boolean topEdgeTilted = leftTopPosition.y < rightTopPosition.y;
                            boolean rightEdgeTilted = rightTopPosition.x > rightBottomPosition.x;
                            // All four tests must hold; if any fails, not detected is sent and the
                            // model timer keeps running.
                            if (mainDiagonal < crossDiagonal && leftEdgeTilted && topEdgeTilted && rightEdgeTilted) {
                                // The timer is cancelled before the callback, so modelTimedOut is
                                // not set after a match.
                                this.detector.cancelModelTimeout();
                                this.callback.invoke(new AngleDetected(JalnoTixDetectionModelEnum.TOP_LEFT));
                                break;
                            }
                            this.callback.invoke(AngleNotDetected.INSTANCE);
                            break;
                        }
                        case TOP_RIGHT: {
                            // Mirrors TOP_LEFT: the main diagonal must be longer and each of the
                            // three edge tests is reversed.
                            double mainDiagonal = Math.hypot(rightBottomPosition.x - leftTopPosition.x, rightBottomPosition.y - leftTopPosition.y);
                            double crossDiagonal = Math.hypot(leftBottomPosition.x - rightTopPosition.x, leftBottomPosition.y - rightTopPosition.y);
                            boolean leftEdgeTilted = leftTopPosition.x < leftBottomPosition.x;
                            boolean topEdgeTilted = leftTopPosition.y > rightTopPosition.y;
                            boolean rightEdgeTilted = rightTopPosition.x < rightBottomPosition.x;
                            if (mainDiagonal > crossDiagonal && leftEdgeTilted && topEdgeTilted && rightEdgeTilted) {
                                this.detector.cancelModelTimeout();
                                this.callback.invoke(new AngleDetected(JalnoTixDetectionModelEnum.TOP_RIGHT));
                                break;
                            }
                            this.callback.invoke(AngleNotDetected.INSTANCE);
                            break;
                        }
                        case BOTTOM_RIGHT: {
                            // Same diagonal and side tests as TOP_LEFT, but the top-left corner
                            // must sit lower than the top-right one.
                            double mainDiagonal = Math.hypot(rightBottomPosition.x - leftTopPosition.x, rightBottomPosition.y - leftTopPosition.y);
                            double crossDiagonal = Math.hypot(leftBottomPosition.x - rightTopPosition.x, leftBottomPosition.y - rightTopPosition.y);
                            boolean leftEdgeTilted = leftTopPosition.x > leftBottomPosition.x;
                            boolean topEdgeTilted = leftTopPosition.y > rightTopPosition.y;
                            boolean rightEdgeTilted = rightTopPosition.x > rightBottomPosition.x;
                            if (mainDiagonal < crossDiagonal && leftEdgeTilted && topEdgeTilted && rightEdgeTilted) {
                                this.detector.cancelModelTimeout();
                                this.callback.invoke(new AngleDetected(JalnoTixDetectionModelEnum.BOTTOM_RIGHT));
                                break;
                            }
                            this.callback.invoke(AngleNotDetected.INSTANCE);
                            break;
                        }
                        case BOTTOM_LEFT: {
                            // Uses the bottom edge instead of the top: main diagonal longer, sides
                            // lean as in TOP_RIGHT, and the bottom-left corner lower than the
                            // bottom-right one.
                            double mainDiagonal = Math.hypot(rightBottomPosition.x - leftTopPosition.x, rightBottomPosition.y - leftTopPosition.y);
                            double crossDiagonal = Math.hypot(leftBottomPosition.x - rightTopPosition.x, leftBottomPosition.y - rightTopPosition.y);
                            boolean leftEdgeTilted = leftTopPosition.x < leftBottomPosition.x;
                            boolean rightEdgeTilted = rightTopPosition.x < rightBottomPosition.x;
                            boolean bottomEdgeTilted = leftBottomPosition.y > rightBottomPosition.y;

                            if (mainDiagonal > crossDiagonal && leftEdgeTilted && bottomEdgeTilted && rightEdgeTilted) {
                                this.detector.cancelModelTimeout();
                                this.callback.invoke(new AngleDetected(JalnoTixDetectionModelEnum.BOTTOM_LEFT));
                                // return has the same effect as break here, since nothing follows
                                // the switch.
                                return;
                            }
                            this.callback.invoke(AngleNotDetected.INSTANCE);
                            return;
                        }
                        case CENTER: {
                            // Centered: diagonals of similar length and every edge within 20 px of axis-aligned
                            double diagonalDifference = Math.hypot(rightBottomPosition.x - leftTopPosition.x, rightBottomPosition.y - leftTopPosition.y) - Math.hypot(leftBottomPosition.x - rightTopPosition.x, leftBottomPosition.y - rightTopPosition.y);
                            // Example: LT(100,100), RT(300,105), LB(95,400), RB(305,398) gives
                            // diagonals 361.7 and 359.2 and edge offsets 5, -5, -5 and 2, so
                            // CENTER is detected. With RT.y at 125 the diagonal gap of 18.7 still
                            // passes, but the top offset of -25 fails.
                            if (diagonalDifference <= 20.0d && diagonalDifference >= -20.0d) {
                                int leftEdgeOffset = leftTopPosition.x - leftBottomPosition.x;
                                boolean leftEdgeStraight = leftEdgeOffset <= 20 && leftEdgeOffset >= -20;
                                int topEdgeOffset = leftTopPosition.y - rightTopPosition.y;
                                boolean topEdgeStraight = topEdgeOffset <= 20 && topEdgeOffset >= -20;
                                int rightEdgeOffset = rightTopPosition.x - rightBottomPosition.x;
                                boolean rightEdgeStraight = rightEdgeOffset <= 20 && rightEdgeOffset >= -20;
                                int bottomEdgeOffset = leftBottomPosition.y - rightBottomPosition.y;
                                boolean bottomEdgeStraight = bottomEdgeOffset <= 20 && bottomEdgeOffset >= -20;
                                if (leftEdgeStraight && topEdgeStraight && rightEdgeStraight && bottomEdgeStraight) {
                                    this.detector.cancelModelTimeout();
                                    this.callback.invoke(new AngleDetected(JalnoTixDetectionModelEnum.CENTER));
                                } else {
                                    this.callback.invoke(AngleNotDetected.INSTANCE);
                                }
                            } else {
                                this.callback.invoke(AngleNotDetected.INSTANCE);
                            }
                            break;
                        }
                    }
                }
            } else {
                this.callback.invoke(AngleNotDetected.INSTANCE);
            }
        }
    }

    /** A detection result is judged as it arrives. */
    @Override
    public void onSuccess(MLDocumentSkewDetectResult result) {
        onResult(result);
    }

    /** A failed detection reports nothing, like a missing result. */
    @Override
    public void onFailure(Exception e) {
        // Passing null sends the failure into the same path as a missing result, which invokes no
        // callback.
        onResult(null);
    }
}
