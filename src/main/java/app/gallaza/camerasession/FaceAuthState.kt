package app.gallaza.camerasession

/** How a face authentication that the session started has ended, when it ends the session. */
sealed class FaceAuthState {
    /** The authentication needs an authenticator app that is not on the device. */
    object AuthenticationWithAuthenticatorAppNotAvailable : FaceAuthState()

    /** The liveness SDK failed, and the session is closed. */
    object CloseSessionSdkError : FaceAuthState()
}
