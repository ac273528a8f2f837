package com.talsano.surveys.entities.survey

import P9.o_2

/**
 * Every setting is optional and defaults to null; a trigger whose delay is null is left out of
 * getEventDelayTriggers.
 */
data class EventTriggerSettings(
    @o_2(name = "delay")
    val delay: Long? = null,
    @o_2(name = "occurrences")
    val occurrences: EventTriggerOccurrenceCountSettings? = null,
    @o_2(name = "first_occurrence")
    val firstOccurrence: EventTriggerOccurrenceTimeSettings? = null,
    @o_2(name = "last_occurrence")
    val lastOccurrence: EventTriggerOccurrenceTimeSettings? = null,
)
