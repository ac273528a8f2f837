package text

/** Substring tests. */
object TextMatch {
    /** Whether [text] contains [part], ignoring case when [ignoreCase] is set. */
    @JvmStatic
    fun matches(ignoreCase: Boolean, text: String, part: String): Boolean = text.contains(part, ignoreCase)
}
