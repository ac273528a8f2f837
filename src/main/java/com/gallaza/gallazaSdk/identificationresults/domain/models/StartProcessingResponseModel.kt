/*
 * Holds the skipWaitingForResults JSON flag for Moshi, and @Keep keeps code shrinking from
 * removing the class.
 */
package com.gallaza.gallazaSdk.identificationresults.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
internal class StartProcessingResponseModel(
    @Json(name = "skipWaitingForResults") var skipWaitingForResults: Boolean = false
)
