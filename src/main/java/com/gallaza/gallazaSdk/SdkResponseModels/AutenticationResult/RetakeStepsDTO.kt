package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import com.squareup.moshi.Json

import androidx.annotation.Keep

/**
 * Steps required to retake.
 */
@Keep
class RetakeStepsDTO(

    /** front steps (FRONT - data from front of document. BACK - data from back of document) */
    @field:Json(name = "FRONT")
    var FRONT: Boolean? = null,

    /** back steps (FRONT - data from front of document. BACK - data from back of document) */
    @field:Json(name = "BACK")
    var BACK: Boolean? = null,

    /** face steps */
    @field:Json(name = "FACE")
    var FACE: Boolean? = null,

    /** Whether urjanet retry is needed */
    @field:Json(name = "URJANET")
    var URJANET: Boolean? = null,
)
