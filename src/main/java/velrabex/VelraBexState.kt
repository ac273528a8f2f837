package velrabex

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings

/**
 * What the smiley-scale view shows: the answers, the restored selection, the settings, the
 * restored comment and the comment field's hint.
 */
data class VelraBexState(
    val answers: List<QuestionPointAnswer>,
    val selectedAnswer: QuestionPointAnswer?,
    val settings: SurveyPointVelraBexSettings,
    val commentText: String,
    val commentHint: String,
)
