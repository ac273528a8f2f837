package com.talsano.surveys.entities.attributes

/** How a survey text input is laid out: as a question's own input, or as one field of a form point. */
enum class MicroTalsanoTextInputStyle {
    DEFAULT,
    FORM,
}
