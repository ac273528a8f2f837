package app.faceauth;

/**
 * The face authentication's settings (StateObjectProvider slot 5): the matching threshold and the
 * number of retries, fixed at 70 and 3 when built.
 */
public final class FaceAuthConfig {
    public int threshold;
    public int retries;

    /** Attempts the backend still allows (from its last face-matching or liveness answer). */
    public int attemptsLeft;

    /** The last face-matching answer. */
    public com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingAuthenticationResponse faceMatchingResponse;

    /** The last liveness-authentication answer (or the one built from an enrollment answer). */
    public com.gallaza.gallazaSdk.faceauthentication.domain.models.LivenessAuthenticationResponse livenessResponse;

    /** With face authentication, whether the face camera also checks for closed eyes. */
    public boolean h;
}
