@file:JvmName("EventSuggestionRequestBodyKt")

package com.talsano.surveys.infrastructure.network

import com.talsano.surveys.entities.models.EventSuggestion
import com.talsano.surveys.entities.survey.NetworkTargetingEvent

/** A suggestion as the backend takes it: a mobile event with its name and property keys. */
internal fun EventSuggestion.toRequestBody(): NetworkTargetingEvent =
    NetworkTargetingEvent(name, NetworkTargetingEvent.TYPE_MOBILE, properties)
