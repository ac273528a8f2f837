package util

/**
 * Fallbacks for texts that the survey may leave out.
 */
object StringDefaults {
    /** [value] unless it is null or blank, else [default]. */
    @JvmStatic
    fun orDefault(value: String?, default: String): String =
        if (value.isNullOrBlank()) default else value
}
