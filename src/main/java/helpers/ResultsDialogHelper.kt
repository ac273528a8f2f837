package helpers

/** The results screen's name for its dialog helper, the SdkController (dialogHelper / flowHelper). */
typealias ResultsDialogHelper = app.liveness.observers.SdkController
