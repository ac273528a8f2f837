package errors

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage

/**
 * The backend's error message for the user's language. The answer's ErrorMessage carries the
 * English text (en) only, so that is the text for every locale; a missing message stays null.
 */
object ErrorMessageLocalizer {
    @JvmStatic
    fun localize(locale: String, message: ErrorMessage?): String? = message?.en
}
