/*
 * Carries an auth token, a step name and a zipped video string, which Moshi reads and writes under
 * the same JSON keys.
 */
package com.gallaza.gallazaSdk.backgrounduploading.domain.models

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
class BackgroundPhotosRequestModel(
    @field:Json(name = "authToken")
    var authToken: String?,
    @field:Json(name = "step")
    var step: String?,
    @field:Json(name = "videoZip")
    var videoZip: String?
)
