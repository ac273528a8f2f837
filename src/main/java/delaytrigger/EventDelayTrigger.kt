package delaytrigger

/** A survey shown [delay] seconds after the event [name] (from the survey's event display filter). */
data class EventDelayTrigger(
    val name: String,
    val surveyId: String,
    val delay: Long,
)
