/*
 * Suggestion holding an event's name and its property keys, which can be merged with another
 * suggestion.
 */
package com.talsano.surveys.entities.models

import events.ActiveEvent

internal data class EventSuggestion(
    val name: String,
    val properties: List<String>
) {
    companion object {
        fun fromActiveEvent(activeEvent: ActiveEvent) = EventSuggestion(
            name = activeEvent.name,
            properties = activeEvent.properties.keys.toList()
        )
    }
}

/**
 * Keeps this name and puts the other's keys first, removing duplicates: [a, b] merged with [b, c]
 * gives [b, c, a].
 */
internal fun EventSuggestion.withMergedPropertiesFrom(other: EventSuggestion) =
    copy(properties = (other.properties + this.properties).toSet().toList())
