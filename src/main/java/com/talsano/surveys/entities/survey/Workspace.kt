package com.talsano.surveys.entities.survey

import com.talsano.surveys.infrastructure.network.NetworkSurvey
import java.util.Date

/**
 * The survey workspace as last loaded from the backend: the integrations answers are forwarded to,
 * when it was loaded (a workspace older than ten minutes is refreshed), its surveys and the template
 * of a response's panel URL, and the events the backend knows.
 */
class Workspace(
    val integrations: List<Integration>,
    val lastUpdatedAt: Date,
    val surveys: List<NetworkSurvey> = emptyList(),
    val panelAnswerUrlTemplate: String = "",
    val events: List<NetworkTargetingEvent> = emptyList(),
) {
    /** An answer integration (e.g. a CRM or analytics provider) and whether it is switched on. */
    class Integration(
        val provider: String,
        val enabled: Boolean,
    )
}
