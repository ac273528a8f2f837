package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/** The body of the questionnaire PUT: the answers, grouped by section. */
@Keep
class QuestionnaireSubmissionModel(
    @field:Json(name = "questionnaire") val questionnaire: SectionSubmissionModel,
)
