package com.talsano.surveys.entities.survey

import com.squareup.moshi.Json

/** When the event's first or last occurrence must lie: [operator] against [value] [unit]s ago. */
data class EventTriggerOccurrenceTimeSettings(
    @Json(name = "operator")
    val operator: String? = null,
    @Json(name = "value")
    val value: Long? = null,
    @Json(name = "unit")
    val unit: String? = null,
)
