package survey.numerical.ui

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer

/**
 * What the numerical-rating view tells its question fragment: a number was picked.
 */
interface NumericalQuestionContract {
    fun onAnswerSelected(answer: QuestionPointAnswer)
}
