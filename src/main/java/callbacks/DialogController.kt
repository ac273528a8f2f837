package callbacks

/**
 * The dialogs of a camera session's controller (app.liveness.observers.SdkController) as its click
 * and event callbacks drive them.
 */
interface DialogController {
    /** Dismisses the error dialog, if one is shown. */
    fun dismissErrorDialog()

    /** Shows the progress dialog (when not already shown) or dismisses it. */
    fun setProgressVisible(visible: Boolean)
}
