package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class PdfUploadModel() {
    @field:Json(name = "authToken")
    private var authToken: String? = null

    /**
     * step is a plain string, not a Step value, so any text is accepted.
     */
    @field:Json(name = "step")
    private var step: String? = null

    /**
     * The file is carried as a String, so it must be turned into text before it is assigned.
     */
    @field:Json(name = "pdfFile")
    private var pdfFile: String? = null

    // The primary constructor leaves authToken, step and pdfFile all null until set; Moshi's
    // Kotlin adapter reads and builds models through it.

    constructor(authToken: String?, step: String?, pdfFile: String?) : this() {
        this.authToken = authToken
        this.step = step
        this.pdfFile = pdfFile
    }

    fun getAuthToken(): String? {
        return this.authToken
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun getStep(): String? {
        return this.step
    }

    fun setStep(step: String?) {
        this.step = step
    }

    fun getPdfFile(): String? {
        return this.pdfFile
    }

    fun setPdfFile(pdfFile: String?) {
        this.pdfFile = pdfFile
    }
}
