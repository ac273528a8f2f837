/*
 * Request body for a liveness check that Moshi serializes from its fields: auth and session
 * tokens, a face scan string, an audit trail array, a low-quality audit image, an attempt number
 * and an external database reference. Values come from the constructor defaults or from the
 * setters. Every field except externalDatabaseRefID is private and reached through a getter/setter
 * pair, while externalDatabaseRefID is a public property.
 */
package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class LivenessCheck(
    authToken: String? = null,
    sessionToken: String? = null,
    faceScan: String? = null,
    auditTrail: Array<String?>? = null,
    lowQualityAuditTrailImage: String? = null,
    attempt: Int? = null,
    externalDatabaseRefID: String? = null
) {
    @field:Json(name = "authToken")
    private var authToken: String? = authToken

    @field:Json(name = "sessionToken")
    private var sessionToken: String? = sessionToken

    @field:Json(name = "faceScan")
    private var faceScan: String? = faceScan

    /**
     * Arrays compare by identity, and setAuditTrail keeps the caller's array reference, so later
     * changes to that array appear in this request.
     */
    @field:Json(name = "auditTrail")
    private var auditTrail: Array<String?>? = auditTrail

    @field:Json(name = "lowQualityAuditTrailImage")
    private var lowQualityAuditTrailImage: String? = lowQualityAuditTrailImage

    @field:Json(name = "attempt")
    private var attempt: Int? = attempt

    @field:Json(name = "externalDatabaseRefID")
    var externalDatabaseRefID: String? = externalDatabaseRefID

    /**
     * Prints only the auth token, session token and face scan, with the face scan shown under the
     * label faceMap. Each '\''.toString() appends one quote character.
     */
    override fun toString(): String {
        return ("LivenessCheck{" +
                "authToken='" + this.authToken + '\''.toString() +
                "sessionToken='" + this.sessionToken + '\''.toString() +
                ", faceMap='" + this.faceScan + '\''.toString() +
                '}'.toString())
    }

    fun getAuthToken(): String? {
        return this.authToken
    }

    fun getFaceScan(): String? {
        return this.faceScan
    }

    fun getSessionToken(): String? {
        return this.sessionToken
    }

    fun getAuditTrail(): Array<String?>? {
        return this.auditTrail
    }

    fun getLowQualityAuditTrailImage(): String? {
        return this.lowQualityAuditTrailImage
    }

    fun getAttempt(): Int? {
        return this.attempt
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun setFaceScan(faceScan: String?) {
        this.faceScan = faceScan
    }

    fun setSessionToken(sessionToken: String?) {
        this.sessionToken = sessionToken
    }

    fun setAuditTrail(auditTrail: Array<String?>?) {
        this.auditTrail = auditTrail
    }

    fun setLowQualityAuditTrailImage(lowQualityAuditTrailImage: String?) {
        this.lowQualityAuditTrailImage = lowQualityAuditTrailImage
    }

    fun setAttempt(attempt: Int?) {
        this.attempt = attempt
    }
}
