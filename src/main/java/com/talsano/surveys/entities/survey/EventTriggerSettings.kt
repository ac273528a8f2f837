/*
 * Moshi-mapped timing options for an event trigger; each is optional and null when absent, and a
 * null delay keeps the trigger out of the event delay triggers.
 */
package com.talsano.surveys.entities.survey

import com.squareup.moshi.Json

data class EventTriggerSettings(
    @Json(name = "delay")
    val delay: Long? = null,
    @Json(name = "occurrences")
    val occurrences: EventTriggerOccurrenceCountSettings? = null,
    @Json(name = "first_occurrence")
    val firstOccurrence: EventTriggerOccurrenceTimeSettings? = null,
    @Json(name = "last_occurrence")
    val lastOccurrence: EventTriggerOccurrenceTimeSettings? = null,
)
