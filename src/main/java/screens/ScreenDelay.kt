package screens

/** How many seconds a survey waits after the named screen is opened. */
data class ScreenDelay(val name: String, val seconds: Int)
