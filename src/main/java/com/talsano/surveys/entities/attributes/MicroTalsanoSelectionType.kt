package com.talsano.surveys.entities.attributes

/** The control drawn for a selectable answer: a checkbox (several may be picked) or a radio button (one). */
enum class MicroTalsanoSelectionType {
    Checkbox,
    Radio,
}
