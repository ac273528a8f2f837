package gallaza.photo

/**
 * What one photo's upload runs in: the upload handler that starts the upload hands itself to the
 * encoding and upload steps, which keep it.
 */
interface PhotoUploadContext
