package app.camera.results;

import app.codec.CameraLibrary;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import camera.cropping.CroppingArea;
import camera.cropping.RectangleCoordinates;
import app.capture2.CapturedBitmap;

/**
 * Value holder for one captured image. Equality and hashing cover all seven fields, including the
 * upload flag.
 */
public final class CameraSessionImageResult extends CameraSessionResult {
    public final Bitmap documentImage;



    public final CapturedBitmap fullImage;



    public final String currentDocumentStep;

    public final CroppingArea croppingArea;

    public final RectangleCoordinates rectangleCoordinates;

    public final CameraLibrary cameraLibraryEnum;

    public final boolean isImageUploaded;

    /**
     * The step arrives as a plain string, not a step constant. hashCode dereferences
     * documentImage, croppingArea, rectangleCoordinates and cameraLibraryEnum directly, so they
     * must be non-null before hashing. fullImage and the step string may be null.
     */
    public CameraSessionImageResult(Bitmap bitmap, CapturedBitmap capturedBitmap, String str, CroppingArea croppingArea, RectangleCoordinates rectangleCoordinates, CameraLibrary cameraLibrary, boolean imageUploaded) {
        this.documentImage = bitmap;
        this.fullImage = capturedBitmap;
        this.currentDocumentStep = str;
        this.croppingArea = croppingArea;
        this.rectangleCoordinates = rectangleCoordinates;
        this.cameraLibraryEnum = cameraLibrary;
        this.isImageUploaded = imageUploaded;
    }

    /**
     * Fields are compared in declaration order. The last three checks are folded into one
     * condition, with the upload flag compared last.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSessionImageResult)) {
            return false;
        }
        CameraSessionImageResult cameraSessionImageResult = (CameraSessionImageResult) obj;
        if (!Intrinsics.areEqual(this.documentImage, cameraSessionImageResult.documentImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullImage, cameraSessionImageResult.fullImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentDocumentStep, cameraSessionImageResult.currentDocumentStep)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppingArea, cameraSessionImageResult.croppingArea)) {
            return false;
        }
        if (Intrinsics.areEqual(this.rectangleCoordinates, cameraSessionImageResult.rectangleCoordinates) && Intrinsics.areEqual(this.cameraLibraryEnum, cameraSessionImageResult.cameraLibraryEnum)) {
            return this.isImageUploaded == cameraSessionImageResult.isImageUploaded;
        }
        return false;
    }

    public final int hashCode() {
        // Standard 31-multiplier chain: each step is h = h * 31 + next. Two fields a and b give a
        // * 31 + b. Only fullImage and currentDocumentStep are null-tolerant and contribute 0 when
        // null.
        int documentHash = this.documentImage.hashCode() * 31;
        CapturedBitmap capturedBitmap = this.fullImage;
        int hashCode = (documentHash + (capturedBitmap == null ? 0 : capturedBitmap.hashCode())) * 31;
        String str = this.currentDocumentStep;
        return Boolean.hashCode(this.isImageUploaded) + ((this.cameraLibraryEnum.hashCode() + ((this.rectangleCoordinates.hashCode() + ((this.croppingArea.hashCode() + ((hashCode + (str != null ? str.hashCode() : 0)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraSessionImageResultSize(documentImage=");
        sb.append(this.documentImage);
        sb.append(", fullImage=");
        sb.append(this.fullImage);
        sb.append(", currentDocumentStep=");
        sb.append(this.currentDocumentStep);
        sb.append(", croppingArea=");
        sb.append(this.croppingArea);
        sb.append(", rectangleCoordinates=");
        sb.append(this.rectangleCoordinates);
        sb.append(", cameraLibraryEnum=");
        sb.append(this.cameraLibraryEnum);
        sb.append(", isImageUploaded=");
        return com.ixrevan.sentry.h_2.r(sb, this.isImageUploaded, ")");
    }
}
