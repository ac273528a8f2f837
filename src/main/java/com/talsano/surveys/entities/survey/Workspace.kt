package com.talsano.surveys.entities.survey

import java.util.Date

/**
 * The survey workspace as last loaded from the backend: the integrations answers are forwarded to,
 * and when it was loaded (a workspace older than ten minutes is refreshed).
 */
class Workspace(
    val integrations: List<Integration>,
    val lastUpdatedAt: Date,
) {
    /** An answer integration (e.g. a CRM or analytics provider) and whether it is switched on. */
    class Integration(
        val provider: String,
        val enabled: Boolean,
    )
}
