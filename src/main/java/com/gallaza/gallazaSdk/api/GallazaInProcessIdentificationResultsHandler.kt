package com.gallaza.gallazaSdk.api

import com.gallaza.gallazaSdk.api.models.CustomWaitingFragment
import com.gallaza.gallazaSdk.api.models.GallazaFlowSettings
import com.gallaza.gallazaSdk.api.models.GallazaIdentificationResultStatus

/**
 * Handler used for inProcess Identification
 */
interface GallazaInProcessIdentificationResultsHandler {
    /**
     * Method used for processing received identification status
     * @param gallazaIdentificationResultStatus identification details and their statuses
     */
    fun onIdentificationStatusReceived(gallazaIdentificationResultStatus: GallazaIdentificationResultStatus)

    /**
     * Method is called when gallaza flow is finished
     * @return returns custom fragment which should be displayed when waiting for identification results
     */
    fun onGallazaFlowFinished(gallazaFlowSettings: GallazaFlowSettings): CustomWaitingFragment?

    /**
     * Method is called when the handler is destroyed
     */
    fun onDestroy()
}
