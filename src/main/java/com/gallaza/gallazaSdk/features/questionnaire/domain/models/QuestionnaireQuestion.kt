package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * One question of the partner's questionnaire as the server sends it: its key (the answer is stored
 * under it), texts, whether an answer is required, its input type and, for choice types, its choices.
 */
@Keep
class QuestionnaireQuestion(
    @field:Json(name = "key") val key: String,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "placeholder") val placeholder: String? = null,
    @field:Json(name = "required") val required: Boolean = false,
    @field:Json(name = "type") val type: QuestionTypeEnum? = null,
    @field:Json(name = "choices") val choices: List<QuestionChoice>? = null,
) {
    /** Shown only while this condition holds (see conditions.SectionConditions); null is always shown. */
    @field:Json(name = "condition")
    var condition: String? = null
}
