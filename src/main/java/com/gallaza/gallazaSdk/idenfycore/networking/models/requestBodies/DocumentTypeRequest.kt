package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json

class DocumentTypeRequest private constructor() {
    @field:Json(name = "authToken")
    private var authToken: String? = null

    @field:Json(name = "documentType")
    private var documentType: String? = null

    /**
     * Argument order is authToken then documentType. Both are strings, so swapping them still
     * compiles. (The private primary constructor is for Moshi's Kotlin adapter.)
     */
    constructor(authToken: String?, documentType: String?) : this() {
        this.authToken = authToken
        this.documentType = documentType
    }

    fun getAuthToken(): String? {
        return this.authToken
    }

    fun getDocumentType(): String? {
        return this.documentType
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun setDocumentType(documentType: String?) {
        this.documentType = documentType
    }
}
