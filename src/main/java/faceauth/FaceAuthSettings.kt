package faceauth

/** Face-authentication settings from the backend. */
class FaceAuthSettings {
    var shouldDetectFace: Boolean = false
    var method: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod? = null

    /** The backend's last liveness-authentication answer. */
    var livenessResponse: com.gallaza.gallazaSdk.faceauthentication.domain.models.LivenessAuthenticationResponse? = null

    /** The backend's last face-matching answer. */
    var faceMatchingResponse: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingAuthenticationResponse? = null
}
