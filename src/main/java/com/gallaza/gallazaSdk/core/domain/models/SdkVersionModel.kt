/*
 * Moshi model of an auth token and component version strings, all of them nullable.
 */
package com.gallaza.gallazaSdk.core.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class SdkVersionModel(
    @field:Json(name = "authToken") var authToken: String?,
    @field:Json(name = "gallazaCoreSDKVersion") var gallazaCoreSDKVersion: String?,
    @field:Json(name = "gallazaLivenessSDKModuleVersion") var gallazaLivenessSDKModuleVersion: String?,
    @field:Json(name = "faceTecSDKVersion") var faceTecSDKVersion: String? = null
) {
}
