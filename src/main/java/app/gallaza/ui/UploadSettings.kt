package app.gallaza.ui

/**
 * Which files the upload screen accepts when the request code does not say (DialogPresenter's
 * accepted-formats text): images, PDFs or both. Images only until the session says otherwise.
 */
class UploadSettings {
    @JvmField
    var imageUploadEnabled: Boolean = true

    @JvmField
    var pdfUploadEnabled: Boolean = false
}
