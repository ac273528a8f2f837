/*
 * A ButtonsState in which the next, retake and take-photo buttons all report enabled. Each flag is
 * final and initialised to true, and the getters return it unchanged. Every instance therefore
 * reports the same state and compares equal to every other AllButtonsEnabled.
 */
package camera.cropping;

import com.ixrevan.sentry.h_2;

public final class AllButtonsEnabled extends ButtonsState {
    /**
     * These true values are fixed when the object is created, and the class offers no way to
     * change them.
     */
    public final boolean nextButtonEnabled = true;
    public final boolean retakeButtonEnabled = true;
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
        // A different subclass that reports all three buttons enabled still compares unequal,
        // because this check accepts this class alone.
        if (!(obj instanceof AllButtonsEnabled)) {
            return false;
        }
        AllButtonsEnabled allButtonsEnabled = (AllButtonsEnabled) obj;
        if (this.nextButtonEnabled != allButtonsEnabled.nextButtonEnabled) {
            return false;
        }
        if (this.retakeButtonEnabled != allButtonsEnabled.retakeButtonEnabled) {
            return false;
        }
        if (this.takePhotoButtonEnabled != allButtonsEnabled.takePhotoButtonEnabled) {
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
        return h_2.r(new StringBuilder("AllButtonsEnabled(nextButtonEnabled=").append(this.nextButtonEnabled)
                .append(", retakeButtonEnabled=").append(this.retakeButtonEnabled).append(", takePhotoButtonEnabled="), this.takePhotoButtonEnabled, ")");
    }
}
