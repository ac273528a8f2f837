package com.gallaza.gallazaSdk.core.domain.models

import serialization.JsonFieldName
import androidx.annotation.Keep

/**
 * Only faceTecSDKVersion has a default; the other three must be passed, even as null.
 */
@Keep
class SdkVersionModel(
    @field:JsonFieldName(name = "authToken") var authToken: String?,
    @field:JsonFieldName(name = "gallazaCoreSDKVersion") var gallazaCoreSDKVersion: String?,
    @field:JsonFieldName(name = "gallazaLivenessSDKModuleVersion") var gallazaLivenessSDKModuleVersion: String?,
    @field:JsonFieldName(name = "faceTecSDKVersion") var faceTecSDKVersion: String? = null
) {
}
