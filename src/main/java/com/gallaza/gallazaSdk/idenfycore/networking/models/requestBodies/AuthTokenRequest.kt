package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class AuthTokenRequest {
    @field:Json(name = "authToken")
    private var authToken: String? = null

    /**
     * Leaves authToken null until setAuthToken is called.
     */
    constructor()

    constructor(authToken: String?) {
        this.authToken = authToken
    }

    fun getAuthToken(): String? {
        return this.authToken
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }
}
