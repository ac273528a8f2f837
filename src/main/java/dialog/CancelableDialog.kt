package dialog

/** A dialog that a close button cancels (ClickDispatcher kind 3); an android Dialog subclass fits as is. */
interface CancelableDialog {
    fun cancel()
}
