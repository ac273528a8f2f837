package survey.view

/** What a survey logger is made for: its name, whether it logs, and its level (guess from SurveyViewUtils.obtainLogger's values). */
data class SafeLoggerOptions(
    val name: String,
    val enabled: Boolean,
    val level: Int,
)

/** A survey logger, one per options, shared through SurveyViewUtils.obtainLogger. */
class SafeLogger(val options: SafeLoggerOptions)
