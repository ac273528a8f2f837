package app.upload;

/**
 * Holds the uploaded photos' presenter that the step screens report their results to.
 */
public final class UploadedPhotosHolder {
    public final UploadService flowController;

    public UploadedPhotosHolder(UploadService flowController) {
        this.flowController = flowController;
    }
}
