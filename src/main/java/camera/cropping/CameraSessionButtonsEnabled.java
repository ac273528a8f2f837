/*
 * A ButtonsState in which only the take-photo button reports enabled, while next and retake report
 * disabled. All three flags are final with fixed initial values, so every instance reports the
 * same mix. equals checks the class and then compares the flags one by one, which makes any two
 * instances equal.
 */
package camera.cropping;

import com.ixrevan.sentry.h_2;

public final class CameraSessionButtonsEnabled extends ButtonsState {
    /**
     * Next and retake start false and take-photo starts true, and nothing in the class changes
     * them later.
     */
    public final boolean nextButtonEnabled = false;
    public final boolean retakeButtonEnabled = false;
    public final boolean takePhotoButtonEnabled = true;

    @Override
    public final boolean isNextButtonEnabled() {
        return this.nextButtonEnabled;
    }

    @Override
    public final boolean isRetakeButtonEnabled() {
        return this.retakeButtonEnabled;
    }

    @Override
    public final boolean isTakePhotoButtonEnabled() {
        return this.takePhotoButtonEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only a CameraSessionButtonsEnabled can match here; an object of any other ButtonsState
        // class never does, whatever its getters return.
        if (!(obj instanceof CameraSessionButtonsEnabled)) {
            return false;
        }
        CameraSessionButtonsEnabled cameraSessionButtonsEnabled = (CameraSessionButtonsEnabled) obj;
        if (this.nextButtonEnabled != cameraSessionButtonsEnabled.nextButtonEnabled) {
            return false;
        }
        if (this.retakeButtonEnabled != cameraSessionButtonsEnabled.retakeButtonEnabled) {
            return false;
        }
        if (this.takePhotoButtonEnabled != cameraSessionButtonsEnabled.takePhotoButtonEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.takePhotoButtonEnabled) + h_2.d(Boolean.hashCode(this.nextButtonEnabled) * 31, 31, this.retakeButtonEnabled);
    }

    @Override
    public final String toString() {
        return h_2.r(new StringBuilder("CameraSessionButtonsEnabled(nextButtonEnabled=").append(this.nextButtonEnabled)
                .append(", retakeButtonEnabled=").append(this.retakeButtonEnabled).append(", takePhotoButtonEnabled="), this.takePhotoButtonEnabled, ")");
    }
}
