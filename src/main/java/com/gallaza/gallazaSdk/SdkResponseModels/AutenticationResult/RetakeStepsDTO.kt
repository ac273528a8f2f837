package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import P9.o_2

import androidx.annotation.Keep

/**
 * Steps required to retake.
 */
@Keep
class RetakeStepsDTO(

    /** front steps (FRONT - data from front of document. BACK - data from back of document) */
    @field:o_2(name = "FRONT")
    var FRONT: Boolean? = null,

    /** back steps (FRONT - data from front of document. BACK - data from back of document) */
    @field:o_2(name = "BACK")
    var BACK: Boolean? = null,

    /** face steps */
    @field:o_2(name = "FACE")
    var FACE: Boolean? = null,

    /** Whether urjanet retry is needed */
    @field:o_2(name = "URJANET")
    var URJANET: Boolean? = null,
)
