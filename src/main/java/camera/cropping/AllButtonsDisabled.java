/*
 * A ButtonsState in which the next, retake and take-photo buttons all report disabled. The three
 * flags are final and set to false by their initializers, so every instance holds the same values.
 * Because equals, hashCode and toString read only those flags, any two instances are equal and
 * share one hash.
 */
package camera.cropping;

import com.ixrevan.sentry.h_2;

public final class AllButtonsDisabled extends ButtonsState {
    /**
     * No constructor or setter exists, so these false values cannot change after creation.
     */
    public final boolean nextButtonEnabled = false;
    public final boolean retakeButtonEnabled = false;
    public final boolean takePhotoButtonEnabled = false;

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
        // Equality needs this exact class, so another ButtonsState whose three flags are also
        // false is still unequal.
        if (!(obj instanceof AllButtonsDisabled)) {
            return false;
        }
        AllButtonsDisabled allButtonsDisabled = (AllButtonsDisabled) obj;
        if (this.nextButtonEnabled != allButtonsDisabled.nextButtonEnabled) {
            return false;
        }
        if (this.retakeButtonEnabled != allButtonsDisabled.retakeButtonEnabled) {
            return false;
        }
        if (this.takePhotoButtonEnabled != allButtonsDisabled.takePhotoButtonEnabled) {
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
        return h_2.r(new StringBuilder("AllButtonsDisabled(nextButtonEnabled=").append(this.nextButtonEnabled)
                .append(", retakeButtonEnabled=").append(this.retakeButtonEnabled).append(", takePhotoButtonEnabled="), this.takePhotoButtonEnabled, ")");
    }
}
