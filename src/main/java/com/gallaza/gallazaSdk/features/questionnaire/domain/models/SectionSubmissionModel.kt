package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The answers per section key: each section maps question keys to {"value": answer}, or to null
 * for a question left unanswered. A LinkedHashMap keeps the sections in the order they were shown.
 */
@Keep
class SectionSubmissionModel(
    @field:Json(name = "sections") val sections: LinkedHashMap<String, Map<String, Any?>>,
)
