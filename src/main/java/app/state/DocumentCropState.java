package app.state;

/**
 * The document camera's capture state while a photo is being taken to be cropped afterwards; the
 * camera settings' cameraUiState holds it until the photo arrives.
 */
public final class DocumentCropState {
    @Override
    public String toString() {
        return "DocumentCropState";
    }
}
