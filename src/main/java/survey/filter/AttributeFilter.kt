package survey.filter

import survey.attributes.UserAttribute

/** Holds when the user has the attribute [key] with one of [values]. */
class AttributeFilter(
    val key: String,
    val values: List<String>,
) {
    fun matches(attributes: List<*>): Boolean =
        attributes.any { it is UserAttribute && it.key == key && it.value != null && it.value in values }
}
