// Stand-in for com.google.mlkit:face-detection (FaceDetection), which Maven Central does not serve.
package com.google.mlkit.vision.face;

/** Makes face detectors, as ML Kit's FaceDetection does. */
public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            private boolean closed;

            @Override
            public void close() {
                closed = true;
            }

            @Override
            public String toString() {
                return "FaceDetector(minFaceSize=" + options.getMinFaceSize() + ", closed=" + closed + ")";
            }
        };
    }
}
