package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The answers per section key: each section maps question keys to {"value": answer}, or to null
 * for a question left unanswered. The caller passes a LinkedHashMap, so the sections go out in the
 * order they were shown.
 */
@Keep
class SectionSubmissionModel(
    @field:Json(name = "sections") val sections: Map<String, Map<String, Any?>>,
)
