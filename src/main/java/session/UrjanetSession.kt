package session

import com.gallaza.gallazaSdk.providerselection.domain.models.Provider

/**
 * What the utility-provider login keeps between its screens: the picked provider, the MFA
 * method the user selected (its title), the pending MFA request's id and the answers shown back.
 */
class UrjanetSession {
    @JvmField
    var selectedProvider: Provider? = null

    /** The picked provider under the login screen's name. */
    var provider: Provider?
        get() = selectedProvider
        set(value) { selectedProvider = value }

    @JvmField
    var selectedTitle: String? = null

    /** The selected MFA method is the title of the option the user picked. */
    val selectedMethod: String?
        get() = selectedTitle

    /** The id of the MFA request being answered; later responses are compared against it. */
    @JvmField
    var requestId: String? = null

    @JvmField
    val answers: MutableMap<String, Any?> = HashMap()

    /**
     * The questionnaire's answers, by section key then question key; each answer is a map holding
     * its FormValue under "value".
     */
    @JvmField
    var questionnaireAnswers: Map<String, MutableMap<String, MutableMap<String, formvalues.FormValue?>>> = LinkedHashMap()

    /** The questionnaire's answers in the shape the questionnaire screen restores a section from. */
    @Suppress("UNCHECKED_CAST")
    val values: MutableMap<String?, MutableMap<String?, Any?>?>
        get() = questionnaireAnswers as MutableMap<String?, MutableMap<String?, Any?>?>

    /** Display names of the documents picked for FILE questions, by question key. */
    val fileNames: MutableMap<String, Any?>
        get() = answers

    /** Whether the session's state changed since it was last sent. */
    @JvmField
    var stateMap: StateMap? = StateMap()

    class StateMap {
        @JvmField
        var dirty: Boolean = false
    }

    /** The credentials of the running provider login; the response handlers read them. */
    @JvmField
    var credentials: com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials? = null
}
