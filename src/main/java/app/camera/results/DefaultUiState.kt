package app.camera.results

/** The plain screen state for a photo validation failure: no step-specific presentation. */
object DefaultUiState : PhotoValidationStep {
    override fun toString() = "DefaultUiState"
}
