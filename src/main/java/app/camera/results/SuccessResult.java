/*
 * Success outcome of photo validation that records only whether the image was uploaded. The step
 * it reports is always PhotoValidationStepType.documentStep, read from that constant rather than
 * stored.
 */
package app.camera.results;

import app.core2.PhotoValidationStepType;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends CameraSessionOutcome {
    public final Boolean isImageUploaded;



    public SuccessResult(Boolean imageUploaded) {
        this.isImageUploaded = imageUploaded;
    }

    /**
     * Equality rests on isImageUploaded alone, compared null-safely; the second check reads the
     * same constant on both sides.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isImageUploaded, ((SuccessResult) obj).isImageUploaded)) {
            return false;
        }
        if (Intrinsics.areEqual(PhotoValidationStepType.documentStep, PhotoValidationStepType.documentStep)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: null gives 944471034, and TRUE gives 1231 * 31 + 944471034 = 944509195.
        Boolean imageUploaded = this.isImageUploaded;
        // The step type is a singleton with a fixed hash code.
        return (imageUploaded == null ? 0 : imageUploaded.hashCode()) * 31 + 944471034;
    }

    public final String toString() {
        return "Success(isImageUploaded=" + this.isImageUploaded + ", photoValidationStepType=" + PhotoValidationStepType.documentStep + ')';
    }
}
