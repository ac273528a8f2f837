package survey.numerical.ui

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

/**
 * What the numerical-rating view shows: the question, the restored selection and comment, the
 * comment field's hint, and whether the locale reads right to left.
 */
data class MicroNumericalViewState(
    val isRtlLocale: Boolean,
    val question: SurveyQuestionSurveyPoint,
    val selectedAnswer: QuestionPointAnswer?,
    val commentHint: String,
    val commentText: String,
)
