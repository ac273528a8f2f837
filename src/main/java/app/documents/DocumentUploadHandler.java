package app.documents;

import app.upload.UploadService;

/**
 * Hands the document's uploads to the upload service (BackActionProvider 10).
 */
public final class DocumentUploadHandler {
    public final UploadService uploadService;

    public DocumentUploadHandler(UploadService uploadService) {
        this.uploadService = uploadService;
    }
}
