/*
 * Moshi-mapped record of how often an event occurred and when. fromActiveEvent starts at count 1,
 * with first and last times both equal to the event timestamp. updatedWithNewOccurrence returns a
 * copy with the count increased by one and the last time replaced, keeping the first time.
 */
package com.talsano.surveys.entities.models

import com.squareup.moshi.Json
import events.ActiveEvent

internal data class ActiveEventHistory(
    @Json(name = "event_name") val eventName: String,
    @Json(name = "occurrence_count") val occurrenceCount: Long,
    @Json(name = "first_occurrence_ms") val firstOccurrenceMs: Long,
    @Json(name = "last_occurrence_ms") val lastOccurrenceMs: Long
) {
    companion object {
        fun fromActiveEvent(activeEvent: ActiveEvent) = ActiveEventHistory(
            eventName = activeEvent.name,
            occurrenceCount = 1,
            firstOccurrenceMs = activeEvent.timestampMs,
            lastOccurrenceMs = activeEvent.timestampMs

        )
    }
}

/**
 * Returns a new instance; the receiver is left unchanged.
 */
internal fun ActiveEventHistory.updatedWithNewOccurrence(invokeTimeMs: Long) =
    copy(
        occurrenceCount = occurrenceCount + 1,
        lastOccurrenceMs = invokeTimeMs
    )
