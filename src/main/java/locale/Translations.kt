package locale

/** The texts of one step and document in one language. */
class Translations(val stepName: String?, val documentType: String, val locale: String, val texts: Map<String, String>) {
    fun text(key: String): String? = texts[key]
}
