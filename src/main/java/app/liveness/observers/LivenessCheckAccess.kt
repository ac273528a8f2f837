package app.liveness.observers

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck

// LivenessCheck keeps its fields private behind get/set functions; ObserverRouter reads and
// fills them as properties.
internal val LivenessCheck.faceScan: String? get() = getFaceScan()
internal val LivenessCheck.auditTrail: Array<String?>? get() = getAuditTrail()
internal val LivenessCheck.lowQualityAuditTrailImage: String? get() = getLowQualityAuditTrailImage()
internal var LivenessCheck.authToken: String?
    get() = getAuthToken()
    set(value) = setAuthToken(value)
internal var LivenessCheck.sessionToken: String?
    get() = getSessionToken()
    set(value) = setSessionToken(value)
internal var LivenessCheck.attempt: Int?
    get() = getAttempt()
    set(value) = setAttempt(value)
