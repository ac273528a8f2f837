package app.gallaza.ui

/**
 * Questionnaire answers kept while the user moves between sections, by section key and then by
 * field key, and whether the privacy policy was accepted in this session.
 */
class FormValueCache {

    @JvmField
    val cachedValues: MutableMap<String?, MutableMap<String?, Any?>?> = LinkedHashMap()

    @JvmField
    var privacyPolicyAccepted: Boolean = false

    /** Keeps the answers of the given fields under the section; other answers are dropped. */
    fun cache(sectionKey: String?, fieldKeys: Collection<String?>, answers: Map<String?, Any?>) {
        val section = LinkedHashMap<String?, Any?>()
        for (key in fieldKeys) {
            if (answers.containsKey(key)) {
                section[key] = answers[key]
            }
        }
        cachedValues[sectionKey] = section
    }

    /** All cached answers in one map; a later section's answer wins for a repeated field key. */
    fun merged(): MutableMap<String?, Any?> {
        val all = LinkedHashMap<String?, Any?>()
        for (section in cachedValues.values) {
            if (section != null) {
                all.putAll(section)
            }
        }
        return all
    }
}
