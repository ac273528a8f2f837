package app.camera.ui

/**
 * How the document camera's capture controls are driven: SESSION while a guided (tilted shots)
 * session runs them, rather than the user's press.
 */
enum class ButtonsState {
    SESSION
}
