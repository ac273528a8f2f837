package app.camera.results;

/**
 * The screen state a photo validation failure is shown in (FailureResult.photoValidationStepType);
 * DefaultUiState is the plain one.
 */
public interface PhotoValidationStep {
}
