package delaytrigger

/** A screen whose survey shows [delay] seconds after the screen was entered. */
data class ScreenDelayTrigger(
    val screen: String,
    val delay: Long,
)
