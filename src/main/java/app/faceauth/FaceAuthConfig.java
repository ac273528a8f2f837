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

    /** With face authentication, whether the face camera checks for a face in the oval (the token answer's FACE detection type). */
    public boolean shouldDetectFace;

    /** The method the backend chose (face matching or active liveness); null until its token answer arrives. */
    public com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod method;

    /** What the face authentication is for (enrollment or authentication), from the token answer. */
    public com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationType type;

    /** The liveness session token of the token answer; null when the method needs none. */
    public String sessionToken;

    /** The environment the face authentication runs in, from the token answer. */
    public com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum environment;

    /** Whether the SDK's default views are shown, from the token answer; null when not told. */
    public Boolean defaultViewsEnabled;

    /**
     * The camera flag of the token answer: an explicit false shows the phone-orientation hint
     * over the face camera's preview; true or null (not told) does not.
     */
    public Boolean cameraFlag;
}
