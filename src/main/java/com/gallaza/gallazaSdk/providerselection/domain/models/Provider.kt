package com.gallaza.gallazaSdk.providerselection.domain.models

import com.squareup.moshi.Json

import androidx.annotation.Keep

/**
 * One utility provider from /identification/get-providers. Its providerId goes with the login
 * credentials; a provider with multi-factor authentication is followed by the MFA screens after
 * the login. Every field is nullable, as the backend may leave any of them out.
 */
@Keep
class Provider(
    @field:Json(name = "providerId")
    val providerId: String? = null,
    @field:Json(name = "hasMultiFactorAuthentication")
    val hasMultiFactorAuthentication: Boolean? = null,
)
