package com.talsano.surveys.infrastructure.network

import com.talsano.surveys.entities.survey.NetworkTargetingEvent

/** Where event suggestions go: an event name, or keys of an event, that the backend has not seen. */
interface SuggestionsApi {
    /** Sends one suggestion; a refusal by the backend throws [retrofit2.HttpException]. */
    fun sendEventSuggestion(body: NetworkTargetingEvent)
}
