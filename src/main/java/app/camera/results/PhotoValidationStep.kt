package app.camera.results

/**
 * Which kind of photo check a camera result belongs to; FailureResult carries it and the capture
 * callbacks branch on it. DefaultUiState is the ordinary capture.
 */
abstract class PhotoValidationStep
