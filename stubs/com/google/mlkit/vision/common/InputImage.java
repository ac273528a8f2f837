// Stand-in for Google ML Kit's InputImage (com.google.mlkit:vision-common; Google's repository, not Maven Central).
package com.google.mlkit.vision.common;

import android.media.Image;

/** A camera frame for a detector, with its rotation; width and height are as the frame is upright. */
public class InputImage {
    public final Image image;
    public final int rotationDegrees;

    private InputImage(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public int getWidth() {
        return rotationDegrees % 180 == 0 ? image.getWidth() : image.getHeight();
    }

    public int getHeight() {
        return rotationDegrees % 180 == 0 ? image.getHeight() : image.getWidth();
    }
}
