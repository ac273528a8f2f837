/*
 * Pairs an auth token with a failure status string, both nullable.
 */
package com.gallaza.gallazaSdk.nfcreading.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class NFCReadingFailedRequestModel(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "status") val status: String? = null,
)
