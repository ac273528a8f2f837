package i18n

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage

/** Picks the text of a backend error message for a language. */
object ErrorMessages {
    /**
     * The message in [language] when the backend sent that language, otherwise the English one; an
     * empty string when the message carries no text at all.
     */
    @JvmStatic
    fun localize(language: String, message: ErrorMessage): String {
        val byLanguage = when (language.lowercase()) {
            "en" -> message.en
            else -> null
        }
        return byLanguage ?: message.en ?: ""
    }
}
