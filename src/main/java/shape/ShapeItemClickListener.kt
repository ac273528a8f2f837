package shape

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer

/**
 * Told when a shape (an answer) is picked.
 */
interface ShapeItemClickListener {
    fun onAnswerSelected(answer: QuestionPointAnswer)
}
