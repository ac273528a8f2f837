package listeners

/** Ends the identification: the server is told it was cancelled, and the message is passed on. */
interface IdentificationCancelListener {
    fun showMessage(message: String)
}
