package displayfilter

import com.talsano.surveys.entities.survey.EventTriggerSettings

/** Shows the survey [surveyId] when one of the [triggers] events happens. */
class EventDisplayFilter(
    val surveyId: String,
    val triggers: List<EventTrigger>,
) {
    /** An event by name, with when it counts (its delay and occurrence settings). */
    class EventTrigger(
        val name: String,
        val settings: EventTriggerSettings,
    )
}
