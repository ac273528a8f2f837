package com.gallaza.gallazaSdk.core.domain.models

import serialization.JsonFieldName
import androidx.annotation.Keep

@Keep
class CountryDTO(
    @field:JsonFieldName(name = "code")
    var code: String? = null
)
