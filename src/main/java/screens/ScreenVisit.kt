package screens

/** A screen the user opened, and when (milliseconds since the epoch). */
data class ScreenVisit(val name: String, val timestamp: Long)
