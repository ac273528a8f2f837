package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * One page of the questionnaire: its key (answers are grouped under it), texts, the questions on
 * it and an optional condition (see conditions.SectionConditions) that decides whether it is shown.
 */
@Keep
class QuestionnaireSection(
    @field:Json(name = "key") val key: String? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "condition") val condition: String? = null,
    @field:Json(name = "questions") val questions: List<QuestionnaireQuestion>? = null,
)
