package app.camera.results;

/**
 * Common supertype of a camera session's photo-check outcomes (SuccessResult); it declares no members.
 */
public abstract class CameraSessionOutcome {
}
