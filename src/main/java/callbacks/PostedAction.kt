package callbacks

import app.workspace.tasks.AnswerPayload
import com.talsano.surveys.entities.survey.Workspace
import events.SurveyEvents
import helpers.SurveyAnswerMapper
import survey.AnswerBatch

/**
 * Kind 8, posted on the events' handler: tells every listener about a submitted batch of answers,
 * as one "onQuestionAnswered" event map (survey, response and visitor ids, the response's panel
 * URL from the workspace's template, the question and its answer).
 */
class PostedAction(
    val events: SurveyEvents,
    val responseUuid: String,
    val visitorUuid: String,
    val batch: AnswerBatch,
    val kind: Int,
) : Runnable {
    override fun run() {
        for (listener in events.listeners) {
            val answers = batch.answers
            // Checked per listener: with no listeners, empty answers pass unnoticed.
            if (answers.isEmpty()) throw IllegalArgumentException("The answers list must contain at least one item, even if it's an empty fallback answer.")
            val point = batch.point
            val payload = when (point.answerType) {
                "cta" -> AnswerPayload(point.answerType, null, null, null)
                "form" -> AnswerPayload(point.answerType, null, null, answers.mapNotNull { it.content }.filter { it.isNotBlank() }.joinToString(" | ").ifEmpty { null })
                "nps", "date" -> SurveyAnswerMapper.toAnswerPayload(point, answers)
                // Single-value answer types use only the first answer.
                "numerical_scale", "rating", "single", "csat", "smiley_scale" ->
                    AnswerPayload(point.answerType, answers[0].questionAnswerId, null, SurveyAnswerMapper.answerValueOf(answers[0]).ifEmpty { null })
                "matrix" -> AnswerPayload(point.answerType, null, null, answers.mapNotNull { it.matrixColumnName }.filter { it.isNotBlank() }.joinToString(" | ").ifEmpty { null })
                "text" -> AnswerPayload(point.answerType, null, null, answers[0].answer)
                // Null ids are dropped and duplicates collapse; null answers keep their separators.
                "multiple" -> AnswerPayload(point.answerType, null, answers.mapNotNull { it.questionAnswerId }.toSet(), answers.joinToString(" | ") { it.answer ?: "" }.ifEmpty { null })
                else -> AnswerPayload(point.answerType, null, null, null)
            }
            // A workspace must be loaded (IllegalStateException otherwise).
            val workspace = checkNotNull(events.manager.workspaceHolder.value as Workspace?)
            val survey = batch.survey
            val url = workspace.panelAnswerUrlTemplate.replace("{survey_id}", survey.id, false).replace("{response_uuid}", responseUuid, false)
            val eventData = hashMapOf<String, Any?>(
                "event_type" to "onQuestionAnswered",
                "surveyId" to survey.id,
                "surveyName" to survey.name,
                "responseUuid" to responseUuid,
                "visitorUuid" to visitorUuid,
                "panelAnswerUrl" to url,
                "questionId" to point.id,
                "question" to (point.title ?: ""),
                "answerType" to payload.answerType,
                "answerId" to payload.answerId,
                "answerIds" to (payload.answerIds?.toList() ?: emptyList()),
                "answerValue" to payload.answerValue,
            )
            listener.onAnswered(eventData)
        }
    }
}
