package builders

/**
 * Builds the list of document types the session offers: the given items, in order, without the NFC
 * step unless NFC is required or optional.
 */
object SurveyListBuilder {
    @JvmStatic
    fun build(items: List<Any?>, nfcRequired: Boolean, nfcOptional: Boolean): List<Any?> =
        items.filterTo(ArrayList()) { it != "NFC" || nfcRequired || nfcOptional }
}
