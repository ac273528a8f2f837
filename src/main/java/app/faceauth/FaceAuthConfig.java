package app.faceauth;

/**
 * The face authentication's settings (StateObjectProvider slot 5): the matching threshold and the
 * number of retries, fixed at 70 and 3 when built.
 */
public final class FaceAuthConfig {
    public int threshold;
    public int retries;
}
