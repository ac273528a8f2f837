package com.gallaza.gallazaSdk.providerselection.domain.models

import P9.o_2

import androidx.annotation.Keep

/**
 * A plain class, so equality is by identity. A null success is neither true nor false.
 */
@Keep
class UrjanetMFAResponse(
        @field:o_2(name = "success")
        val success: Boolean? = null,
        @field:o_2(name = "challenge")
        val challenge: String? = null,
        @field:o_2(name = "requestId")
        val requestId: String? = null,
        @field:o_2(name = "metaData")
        val metaData: Map<String, Any>? = null
)
