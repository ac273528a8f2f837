package survey.common

import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * Receives what a question fragment reports to its point: each new validation state, and each
 * picked answer with whether it can be submitted at once (false while a comment may still follow).
 */
interface AnswerCallback {
    fun onValidationStateChanged(state: QuestionValidationState)

    fun onAnswerSelected(answer: SurveyAnswer, canSubmit: Boolean)
}
