package app.camera.results

/** The ordinary capture: no special photo check applies. */
object DefaultUiState : PhotoValidationStep()
