package com.gallaza.gallazaSdk.core.domain.models

import serialization.JsonFieldName
import androidx.annotation.Keep

/**
 * url is nullable and defaults to null, so check it before use.
 */
@Keep
class SmartEnginesBundleResponse(
    @field:JsonFieldName(name = "exists") var exists: Boolean,
    @field:JsonFieldName(name = "url") var url: String? = null
)
