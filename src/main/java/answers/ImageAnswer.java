package answers;

/**
 * A captured image is ready; {@link #image} is the capture's result (a CameraSessionImageResult on
 * the camera screens).
 */
public final class ImageAnswer extends AnswerValue {
    public final Object image;

    public ImageAnswer(Object image) {
        this.image = image;
    }
}
