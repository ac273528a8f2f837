package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class AuthTokenRequest() {
    @field:Json(name = "authToken")
    private var authToken: String? = null

    // The primary constructor leaves authToken null until setAuthToken is called; Moshi's
    // Kotlin adapter reads and builds requests through it.

    constructor(authToken: String?) : this() {
        this.authToken = authToken
    }

    fun getAuthToken(): String? {
        return this.authToken
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }
}
