package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** The partner's questionnaire: header texts and its sections in the order they are asked. */
@Keep
class Questionnaire(
    @field:Json(name = "key") val key: String? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "sections") val sections: List<QuestionnaireSection> = emptyList(),
)
