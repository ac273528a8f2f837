package callbacks

import events.SurveyEvents
import survey.AnswerBatch

/** Kind 8, posted on the events' handler: tells every listener about a submitted batch of answers. */
class PostedAction(
    val events: SurveyEvents,
    val responseUuid: String,
    val visitorUuid: String,
    val batch: AnswerBatch,
    val kind: Int,
) : Runnable {
    override fun run() {
        for (listener in events.listeners) {
            listener.onAnswered(batch.survey.id, responseUuid, visitorUuid, batch.answers)
        }
    }
}
