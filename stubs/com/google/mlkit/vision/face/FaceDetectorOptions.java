// Stand-in for com.google.mlkit:face-detection (FaceDetectorOptions), which Maven Central does not serve.
package com.google.mlkit.vision.face;

/** The face detector's options, built with Builder, as in ML Kit. */
public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    private final float minFaceSize;
    private final int landmarkMode;
    private final int classificationMode;
    private final int performanceMode;

    private FaceDetectorOptions(float minFaceSize, int landmarkMode, int classificationMode, int performanceMode) {
        this.minFaceSize = minFaceSize;
        this.landmarkMode = landmarkMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }

    public float getMinFaceSize() {
        return minFaceSize;
    }

    public int getLandmarkMode() {
        return landmarkMode;
    }

    public int getClassificationMode() {
        return classificationMode;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    public static class Builder {
        private float minFaceSize = 0.1f;
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        /**
         * This mode is only stored: FaceDetection reads nothing but getMinFaceSize, so
         * CLASSIFICATION_MODE_ALL still gives faces with null eye-open probabilities, and the
         * landmark and performance modes change nothing, unlike ML Kit.
         */
        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize, landmarkMode, classificationMode, performanceMode);
        }
    }
}
