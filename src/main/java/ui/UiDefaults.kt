package ui

/** Default UI flags of the SDK's screens: none set. */
object UiDefaults {
    const val FLAGS: Int = 0
}
