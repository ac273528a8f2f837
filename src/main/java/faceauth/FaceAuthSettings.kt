package faceauth

/** Face-authentication settings from the backend. */
class FaceAuthSettings {
    var shouldDetectFace: Boolean = false
    var method: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod? = null

    /** What the face authentication is for: enrollment or authentication. */
    var type: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationType? = null
}
