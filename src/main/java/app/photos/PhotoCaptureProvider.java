package app.photos;

import app.identity.FileHandler;
import app.upload.UploadService;

/**
 * The photo capture's collaborators: the upload service, the shared file handler and the photo
 * uploader (BackActionProvider 24).
 */
public final class PhotoCaptureProvider {
    public final UploadService uploadService;
    public final FileHandler fileHandler;
    public final PhotoUploader photoUploader;

    public PhotoCaptureProvider(UploadService uploadService, FileHandler fileHandler, PhotoUploader photoUploader) {
        this.uploadService = uploadService;
        this.fileHandler = fileHandler;
        this.photoUploader = photoUploader;
    }
}
