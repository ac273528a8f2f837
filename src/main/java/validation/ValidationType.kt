package validation

import android.util.Patterns

/** How a survey form field is checked before the form can be sent. */
enum class ValidationType : (Any?) -> Boolean {
    CHECKBOX_CONFIRMATION,
    CHECKBOX_OTHER,
    TEXT_EMAIL,
    TEXT_CONFIRMATION,
    TEXT_REQUIRED,
    INITIAL_CONFIRMATION,
    INITIAL_TEXT,
;

    /**
     * Each type is itself the field's check: it takes the value (a Boolean for checkboxes, the
     * text for inputs) and tells whether it passes.
     */
    override fun invoke(value: Any?): Boolean = when (this) {
        CHECKBOX_CONFIRMATION -> value == true
        CHECKBOX_OTHER -> true
        TEXT_EMAIL -> Patterns.EMAIL_ADDRESS.matcher(value?.toString()?.trim() ?: "").matches()
        TEXT_CONFIRMATION, TEXT_REQUIRED, INITIAL_TEXT -> !value?.toString().isNullOrBlank()
        INITIAL_CONFIRMATION -> value == true || (value is CharSequence && value.isNotBlank())
    }
}
