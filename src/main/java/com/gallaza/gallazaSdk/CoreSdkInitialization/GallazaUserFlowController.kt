/*
 * Passes user flow events to one registered GallazaUserFlowHandler, and a later registration
 * replaces the earlier one. Until a handler is set, every event is dropped through the ?. call.
 */
package com.gallaza.gallazaSdk.CoreSdkInitialization

object GallazaUserFlowController {

    private var userFlowHandler: GallazaUserFlowHandler? = null

    @JvmStatic
    fun setGallazaUserFlowHandler(handler: GallazaUserFlowHandler) {
        userFlowHandler = handler
    }

    fun onDocumentSelected(documentType: String) {
        userFlowHandler?.onDocumentSelected(documentType)
    }

    /**
     * This forwards to the handler's onCountrySelected.
     */
    fun onIssuingCountrySelected(issuingCountry: String) {
        userFlowHandler?.onCountrySelected(issuingCountry)
    }

    fun onPhotoUploaded(photo: String, step: String) {
        userFlowHandler?.onPhotoUploaded(photo, step)
    }

    fun onPhotosUploaded(documentsUploaded: Boolean) {
        userFlowHandler?.onPhotosUploaded(documentsUploaded)
    }

    fun onProcessingStarted(processingStarted: Boolean) {
        userFlowHandler?.onProcessingStarted(processingStarted)
    }
}
