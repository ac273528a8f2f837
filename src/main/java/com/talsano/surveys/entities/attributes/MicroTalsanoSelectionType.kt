package com.talsano.surveys.entities.attributes

import androidx.annotation.DrawableRes
import com.talsano.surveys.R

/**
 * The control drawn for a selectable answer: a checkbox (several may be picked) or a radio button (one);
 * [drawableRes] is its button drawable (checked and unchecked states).
 */
enum class MicroTalsanoSelectionType(@DrawableRes val drawableRes: Int) {
    Checkbox(R.drawable.micro_selection_checkbox),
    Radio(R.drawable.micro_selection_radio),
}
