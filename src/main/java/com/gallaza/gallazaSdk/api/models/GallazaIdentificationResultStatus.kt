/*
 * Pairs an identification status with a processing state, which is either ongoing or finished with
 * retry details.
 */
package com.gallaza.gallazaSdk.api.models

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaIdentificationStatus

data class GallazaIdentificationResultStatus(

    val gallazaIdentificationStatus: GallazaIdentificationStatus,

    val gallazaProcessingResultState: GallazaProcessingResultState
)
