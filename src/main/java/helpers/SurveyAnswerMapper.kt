package helpers

import app.workspace.tasks.AnswerPayload
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.AnswerBatch

/** Reads a point's answers as the answer report gives them to the app's listeners. */
object SurveyAnswerMapper {
    /** An answer's value as text: the picked answer's text, else its content, else "". */
    @JvmStatic
    fun answerValueOf(answer: SurveyAnswer): String = answer.answer ?: answer.content ?: ""

    /**
     * The report of an NPS point (the score is the answer's id and its value) or a date point (the
     * picked date is its value); only the first answer counts.
     */
    @JvmStatic
    fun toAnswerPayload(point: AnswerBatch.Point, answers: List<SurveyAnswer>): AnswerPayload {
        val answer = answers[0]
        val value = answerValueOf(answer).ifEmpty { null }
        return if (point.answerType == "nps") {
            AnswerPayload(point.answerType, answer.answerId, null, value)
        } else {
            AnswerPayload(point.answerType, null, null, value)
        }
    }
}
