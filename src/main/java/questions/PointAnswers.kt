package questions

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

/** The possible answers of a question point (a matrix's rows), in order. */
object PointAnswers {
    fun of(point: SurveyQuestionSurveyPoint): List<QuestionPointAnswer> = point.answers.orEmpty()
}
