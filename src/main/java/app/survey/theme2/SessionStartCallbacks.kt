package app.survey.theme2

/**
 * The answers the country screens give GallazaViewModel.startSession. For a predefined country
 * nothing waits on the answer: the screen polls results and moves on right after starting.
 */
object SessionStartCallbacks {
    @JvmField
    val predefinedCountry: (Boolean) -> Unit = { _ -> }
}
