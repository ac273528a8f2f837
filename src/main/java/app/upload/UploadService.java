package app.upload;

/**
 * The upload side of the SDK's components: SdkComponents.getUploadService() hands out the
 * UploadedPhotosPresenter of StateObjectProvider slot 12 under this type, and the providers pass it
 * to the upload, verification and document builders.
 */
public interface UploadService {
}
