package locale

/** The texts per language, keyed "STEP.key"; the texts of a step are looked up from them. */
class LocalizationRepository {
    val texts: MutableMap<String, MutableMap<String, String>> = LinkedHashMap()

    fun getTranslations(stepName: String?, documentType: Enum<*>, locale: String): Translations {
        val all = texts[locale] ?: texts["en"] ?: emptyMap<String, String>()
        val prefix = "$stepName."
        val stepTexts = all.filterKeys { it.startsWith(prefix) }.mapKeys { it.key.removePrefix(prefix) }
        return Translations(stepName, documentType.name, locale, stepTexts)
    }
}
