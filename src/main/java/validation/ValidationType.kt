package validation

/** How a survey form field is checked before the form can be sent. */
enum class ValidationType {
    CHECKBOX_CONFIRMATION,
    CHECKBOX_OTHER,
    TEXT_EMAIL,
    TEXT_CONFIRMATION,
    TEXT_REQUIRED,
    INITIAL_CONFIRMATION,
    INITIAL_TEXT,
}
