/*
 * Lets each subclass report whether the next, retake and take-photo buttons are enabled.
 */
package camera.cropping;

public abstract class ButtonsState {
    public abstract boolean isNextButtonEnabled();

    public abstract boolean isRetakeButtonEnabled();

    public abstract boolean isTakePhotoButtonEnabled();
}
