// Stand-in for Google ML Kit's Face (com.google.mlkit:face-detection; Google's repository, not Maven Central).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** A detected face: its box in the image and, when classified, eye-open probabilities (null if not). */
public class Face {
    private final Rect boundingBox;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;

    public Face(Rect boundingBox, Float leftEyeOpenProbability, Float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.a = boundingBox;
        this.d = leftEyeOpenProbability == null ? -1.0f : leftEyeOpenProbability;
        this.e = this.d;
        this.c = rightEyeOpenProbability == null ? -1.0f : rightEyeOpenProbability;
    }

    /** The same values as fields, as the face camera reads them: the box, then the right (c) and left (d, e) eye-open probabilities, -1 when not classified. */
    public final Rect a;
    public final float c;
    public final float d;
    public final float e;

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
