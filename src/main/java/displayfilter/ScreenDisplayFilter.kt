package displayfilter

/** Shows the survey [surveyId] on one of the [screens], [delay] seconds after it is entered. */
class ScreenDisplayFilter(
    val surveyId: String,
    val screens: List<String>,
    val delay: Long,
)
