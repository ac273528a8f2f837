package faceauth

/** Face-authentication settings from the backend. */
class FaceAuthSettings {
    var shouldDetectFace: Boolean = false
    var method: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod? = null

    /** What the face authentication is for: enrollment or authentication. */
    var type: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationType? = null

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
    var livenessResponse: com.gallaza.gallazaSdk.faceauthentication.domain.models.LivenessAuthenticationResponse? = null

    /** The backend's last face-matching answer. */
    var faceMatchingResponse: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingAuthenticationResponse? = null
}
