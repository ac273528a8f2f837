package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class CountrySetRequest private constructor() {
    @field:Json(name = "country")
    private var country: String? = null

    @field:Json(name = "authToken")
    private var authToken: String? = null

    /**
     * No no-argument constructor: both values must be passed, in this order, though either may be
     * null. (The private primary constructor is for Moshi's Kotlin adapter.)
     */
    constructor(country: String?, authToken: String?) : this() {
        this.country = country
        this.authToken = authToken
    }

    fun getCountry(): String? {
        return this.country
    }

    fun getAuthToken(): String? {
        return this.authToken
    }

    fun setCountry(country: String?) {
        this.country = country
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }
}
