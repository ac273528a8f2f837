/*
 * Pairs an auth token with the data groups DG1, DG2, DG11, DG12, DG14, DG15 and the COM and SOD
 * files as strings, each under the JSON key matching its name; every field defaults to null.
 */
package com.gallaza.gallazaSdk.nfcreading.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
internal class NFCDataModel(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "DG1") val DG1: String? = null,
    @field:Json(name = "DG2") val DG2: String? = null,
    @field:Json(name = "DG11") val DG11: String? = null,
    @field:Json(name = "DG12") val DG12: String? = null,
    @field:Json(name = "DG14") val DG14: String? = null,
    @field:Json(name = "DG15") val DG15: String? = null,
    @field:Json(name = "COM") val COM: String? = null,
    @field:Json(name = "SOD") val SOD: String? = null,
)
