package faceauth

/**
 * Face-authentication settings from the backend. The method, type and the backend's answers are
 * those of [config] (the face-authentication screens' FaceAuthConfig), so the flow's view model and
 * the face-authentication view model read one set.
 */
class FaceAuthSettings(val config: app.faceauth.FaceAuthConfig = app.faceauth.FaceAuthConfig()) {
    var shouldDetectFace: Boolean
        get() = config.shouldDetectFace
        set(value) {
            config.shouldDetectFace = value
        }
    var method: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod?
        get() = config.method
        set(value) {
            config.method = value
        }

    /** What the face authentication is for: enrollment or authentication. */
    var type: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationType?
        get() = config.type
        set(value) {
            config.type = value
        }

    /** Quick detection: the buttons show only after countdown frames, and consecutive in-oval frames finish the capture. */
    @JvmField
    var countdownEnabled: Boolean = false

    /** Frames left before the face camera's buttons show (reset to 70 while the face is in the oval). */
    @JvmField
    var countdown: Int = 70

    /** Consecutive frames with the face inside the oval. */
    @JvmField
    var insideOvalFrames: Int = 0

    val quickDetectionEnabled: Boolean
        get() = countdownEnabled

    var buttonsDelayFrames: Int
        get() = countdown
        set(value) {
            countdown = value
        }

    /** The backend's last liveness-authentication answer. */
    var livenessResponse: com.gallaza.gallazaSdk.faceauthentication.domain.models.LivenessAuthenticationResponse?
        get() = config.livenessResponse
        set(value) {
            config.livenessResponse = value
        }

    /** The backend's last face-matching answer. */
    var faceMatchingResponse: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingAuthenticationResponse?
        get() = config.faceMatchingResponse
        set(value) {
            config.faceMatchingResponse = value
        }
}
