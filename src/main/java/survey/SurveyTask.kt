package survey

import events.SurveyEvents

/** Kind 2, posted on the events' handler: tells every listener that a survey was finished. */
class SurveyTask(
    val events: SurveyEvents,
    val surveyId: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        for (listener in events.listeners) {
            listener.onSurveyFinished(surveyId)
        }
    }
}
