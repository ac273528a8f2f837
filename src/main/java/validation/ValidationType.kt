package validation

import android.util.Patterns

/**
 * How a survey form field is checked before the form can be sent. Each type is itself the check:
 * it takes the field's value (a Boolean for checkboxes, the text for inputs) and tells whether it
 * passes.
 */
enum class ValidationType : (Any?) -> Boolean {
    /** A required agreement: it must be ticked. */
    CHECKBOX_CONFIRMATION {
        override fun invoke(value: Any?) = value == true
    },
    CHECKBOX_OTHER {
        override fun invoke(value: Any?) = true
    },
    TEXT_EMAIL {
        override fun invoke(value: Any?) = Patterns.EMAIL_ADDRESS.matcher(value?.toString()?.trim() ?: "").matches()
    },
    TEXT_CONFIRMATION {
        override fun invoke(value: Any?) = !value?.toString().isNullOrBlank()
    },
    TEXT_REQUIRED {
        override fun invoke(value: Any?) = !value?.toString().isNullOrBlank()
    },
    INITIAL_CONFIRMATION {
        override fun invoke(value: Any?) = value == true || (value is CharSequence && value.isNotBlank())
    },
    INITIAL_TEXT {
        override fun invoke(value: Any?) = !value?.toString().isNullOrBlank()
    },
}
