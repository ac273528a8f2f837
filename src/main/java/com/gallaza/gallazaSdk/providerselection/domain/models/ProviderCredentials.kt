package com.gallaza.gallazaSdk.providerselection.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The body of /identification/login-urjanet: the login the user typed for the chosen provider.
 * providerId is null when no provider was picked from the list.
 */
@Keep
class ProviderCredentials(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "username") val username: String? = null,
    @field:Json(name = "password") val password: String? = null,
    @field:Json(name = "providerId") val providerId: String? = null,
)
