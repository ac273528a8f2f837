package microcsat

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer

/**
 * Told when a CSAT answer is picked.
 */
interface AnswerClickListener {
    fun onAnswerClick(answer: QuestionPointAnswer)
}
