package app.gallaza.ui

/**
 * Questionnaire answers kept while the user moves between sections, by section key and then by
 * field key, and whether the privacy policy was accepted in this session.
 */
class FormValueCache {

    @JvmField
    var cachedValues: MutableMap<String?, MutableMap<String?, Any?>?> = LinkedHashMap()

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

    /**
     * The cached answers by section key (a copy of each section's map), the shape the
     * questionnaire's section and question conditions are evaluated against.
     */
    fun merged(): MutableMap<String?, Any?> {
        val all = LinkedHashMap<String?, Any?>()
        for ((section, answers) in cachedValues) {
            all[section] = LinkedHashMap(answers ?: emptyMap<String?, Any?>())
        }
        return all
    }
}
