package com.talsano.surveys.entities.survey

import com.squareup.moshi.Json

/** How many times the event must have happened: [operator] ("gte", "eq", ...) against [value]. */
data class EventTriggerOccurrenceCountSettings(
    @Json(name = "operator")
    val operator: String? = null,
    @Json(name = "value")
    val value: Int? = null,
)
