package com.talsano.surveys.entities.models

/**
 * One step of the 0 to 10 NPS scale.
 */
data class TalsanoNpsAnswerOption(val value: Int)
