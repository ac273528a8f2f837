/*
 * Turns a targeting event into an EventSuggestion, replacing null properties with an empty list.
 */
@file:JvmName("NetworkTargetingEventKt")

package com.talsano.surveys.entities.survey

import com.talsano.surveys.entities.models.EventSuggestion

internal fun NetworkTargetingEvent.toEventSuggestion(): EventSuggestion {
    return EventSuggestion(name, properties ?: emptyList())
}
