package app.camera.results

/** The plain screen state for a photo validation failure: no step-specific presentation. */
object DefaultUiState : app.core2.PhotoValidationStepBase(), PhotoValidationStep {
    override fun toString() = "DefaultUiState"
}
