package conditions

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection
import formvalues.FormValue

/**
 * Evaluates the show-conditions of questionnaire sections and questions against the answers.
 *
 * A condition is a list of clauses joined by "||" (any) and "&&" (all, binding tighter). A clause
 * is "ref == value", "ref != value", "!ref" (not answered) or "ref" (answered), where ref is
 * "sectionKey.questionKey" or just "questionKey". Quotes around the value are optional. A
 * string-list answer equals a value when it contains it; a boolean answer compares as
 * "true"/"false".
 *
 * The answers map is either keyed by section (section key -> question key -> answer) or flat
 * (question key -> answer); an answer is a FormValue or a map holding one under "value".
 */
object SectionConditions {

    /** Null when the section has no condition; otherwise whether the condition holds. */
    @JvmStatic
    fun evaluate(section: QuestionnaireSection?, answers: Map<String?, Any?>?): Boolean? =
        evaluate(section?.condition, section?.key, answers)

    /** Null when the condition is blank; sectionKey is where plain question keys are looked up first. */
    @JvmStatic
    fun evaluate(condition: String?, sectionKey: String?, answers: Map<String?, Any?>?): Boolean? {
        if (condition.isNullOrBlank()) return null
        return condition.split("||").any { any ->
            any.split("&&").all { clause(it.trim(), sectionKey, answers.orEmpty()) }
        }
    }

    /** The question keys that a condition reads ("sectionKey.questionKey" gives questionKey). */
    @JvmStatic
    fun referencedKeys(condition: String?): Set<String> {
        if (condition.isNullOrBlank()) return emptySet()
        return condition.split("||", "&&").mapNotNull { part ->
            val ref = part.trim().removePrefix("!").split("!=", "==")[0].trim()
            ref.substringAfterLast('.').takeIf { it.isNotEmpty() }
        }.toSet()
    }

    private fun clause(clause: String, sectionKey: String?, answers: Map<String?, Any?>): Boolean {
        val negated = clause.indexOf("!=")
        val equal = clause.indexOf("==")
        return when {
            negated >= 0 -> !matches(answer(clause.substring(0, negated), sectionKey, answers), unquote(clause.substring(negated + 2)))
            equal >= 0 -> matches(answer(clause.substring(0, equal), sectionKey, answers), unquote(clause.substring(equal + 2)))
            clause.startsWith("!") -> isEmpty(answer(clause.substring(1), sectionKey, answers))
            else -> !isEmpty(answer(clause, sectionKey, answers))
        }
    }

    private fun unquote(value: String): String = value.trim().removeSurrounding("\"").removeSurrounding("'")

    private fun answer(ref: String, sectionKey: String?, answers: Map<String?, Any?>): Any? {
        val name = ref.trim()
        val dot = name.lastIndexOf('.')
        val section = if (dot >= 0) name.substring(0, dot) else sectionKey
        val question = if (dot >= 0) name.substring(dot + 1) else name
        val inSection = answers[section] as? Map<*, *>
        if (inSection != null && inSection.containsKey(question)) return formValue(inSection[question])
        if (answers.containsKey(question)) return formValue(answers[question])
        for (group in answers.values) {
            if (group is Map<*, *> && !group.containsKey("value") && group.containsKey(question)) {
                return formValue(group[question])
            }
        }
        return null
    }

    /** The plain answer: a String, a Boolean or a List of strings, read out of its FormValue. */
    private fun formValue(entry: Any?): Any? {
        val value = if (entry is Map<*, *>) entry["value"] else entry
        if (value !is FormValue) return value
        val field = value.javaClass.fields.firstOrNull { it.name == "value" || it.name == "values" }
        return field?.get(value)
    }

    private fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is Boolean -> !value
        is Collection<*> -> value.isEmpty()
        else -> value.toString().isEmpty()
    }

    private fun matches(value: Any?, expected: String): Boolean = when (value) {
        null -> false
        is Collection<*> -> value.any { it?.toString() == expected }
        else -> value.toString() == expected
    }
}
