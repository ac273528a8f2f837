package errors

/**
 * The backend's error message for the user's language. The backend answers in the session's
 * language already, so the message is shown as it came; a missing message stays null.
 */
object ErrorMessageLocalizer {
    @JvmStatic
    fun localize(locale: String, message: String?): String? = message
}
