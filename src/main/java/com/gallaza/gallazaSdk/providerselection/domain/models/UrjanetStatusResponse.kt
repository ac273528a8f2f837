package com.gallaza.gallazaSdk.providerselection.domain.models

import P9.o_2

import androidx.annotation.Keep

/**
 * status has no default, unlike the other DTOs here, so Kotlin callers must pass it, even as null.
 */
@Keep
class UrjanetStatusResponse(
    @field:o_2(name = "status")
    val status: String?
)
