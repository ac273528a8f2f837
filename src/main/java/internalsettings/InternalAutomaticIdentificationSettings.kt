package internalsettings

import sessionstate.SessionState
import java.io.Serializable

/**
 * The session's internal state in the form the activity saves (GALLAZA_INTERNAL_SETTINGS_KEY):
 * whether the session was started and the questionnaire answers given so far.
 */
class InternalAutomaticIdentificationSettings(
    val isSessionStarted: Boolean = false,
    val questionnaireAnswers: HashMap<String, HashMap<String, Any?>> = HashMap(),
) : Serializable {

    /** The view model's session state with these values. */
    fun toSessionState(): SessionState {
        val state = SessionState()
        state.isSessionStarted = isSessionStarted
        for ((key, answers) in questionnaireAnswers) {
            state.questionnaireAnswers[key] = answers
        }
        return state
    }

    companion object {
        @JvmStatic
        fun from(state: SessionState): InternalAutomaticIdentificationSettings {
            val answers = HashMap<String, HashMap<String, Any?>>()
            for ((key, value) in state.questionnaireAnswers) {
                answers[key] = HashMap(value)
            }
            return InternalAutomaticIdentificationSettings(state.isSessionStarted, answers)
        }
    }
}
