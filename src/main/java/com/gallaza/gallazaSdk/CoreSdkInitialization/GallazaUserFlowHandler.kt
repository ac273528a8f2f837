package com.gallaza.gallazaSdk.CoreSdkInitialization

/**
 * Receives flow events from GallazaUserFlowController once it is registered there.
 */
interface GallazaUserFlowHandler {
    fun onDocumentSelected(documentType: String)
    fun onPhotosUploaded(photosUploaded: Boolean)

    fun onPhotoUploaded(photo: String, step: String)
    fun onProcessingStarted(processingStarted: Boolean)
    fun onCountrySelected(issuingCountryCode: String)
}
