package builders

/**
 * Builds the list of document items the session starts with: the given items, in order. The NFC
 * requirement and the third flag are taken as the caller gives them; they add no item of their own.
 */
object SurveyListBuilder {
    @JvmStatic
    fun build(items: List<Any?>, nfcRequired: Boolean, flag: Boolean): List<Any?> = ArrayList(items)
}
