package faceauth

/** Face-authentication settings from the backend. */
class FaceAuthSettings {
    var shouldDetectFace: Boolean = false
    var method: com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod? = null
}
