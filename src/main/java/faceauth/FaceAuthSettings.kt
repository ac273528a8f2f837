package faceauth

/** Face-authentication settings from the backend. */
class FaceAuthSettings {
    var shouldDetectFace: Boolean = false
}
