package com.talsano.surveys.entities.colors

/**
 * The alpha (0..1) a micro survey applies to one of its scheme colours for a given control state;
 * callers turn it into a colour with the scheme colour's RGB channels.
 */
enum class MicroColorControlOpacity(val opacityValue: Float) {
    AnswerBackground(0.08f),
    Pressed(0.2f),
    Divider(0.2f),
    ButtonDisabled(0.2f),
    ButtonTextDisabled(0.5f),
    OutlinedButtonBorderDisabled(0.2f),
    SurveyBackgroundDim(0.5f),
}
