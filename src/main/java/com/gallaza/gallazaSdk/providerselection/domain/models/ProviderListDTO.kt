/*
 * Moshi reads the JSON "providers" array into this list; a missing key leaves null.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
class ProviderListDTO(
    @field:Json(name = "providers")
    val providers: List<Provider>? = null
)
