package com.gallaza.gallazaSdk.providerselection.domain.models

import P9.o_2

import androidx.annotation.Keep

/**
 * Every field is nullable with a null default, so a missing providers list stays null, distinct
 * from an empty one.
 */
@Keep
class ProviderListDTO(
    @field:o_2(name = "providers")
    val providers: List<Provider>? = null
)
