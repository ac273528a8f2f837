package micronumerical

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

/**
 * The numerical-rating view's input: the question, whether a horizontal scale is allowed whatever
 * its length, the selection, and the comment field's hint and value.
 */
data class NumericalQuestionData(
    val point: SurveyQuestionSurveyPoint,
    val horizontalAllowed: Boolean,
    val selectedAnswer: QuestionPointAnswer?,
    val commentHint: String,
    val commentValue: String,
)
