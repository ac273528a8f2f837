package com.gallaza.gallazaSdk.features.questionnaire.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * One choice of a choice question: its key (stored as the answer) and the text shown for it. The
 * placeholder entry of an optional select has no key.
 */
@Keep
class QuestionChoice(
    @field:Json(name = "key") val key: String?,
    @field:Json(name = "title") val title: String? = null,
) {
    override fun toString(): String = title ?: key.orEmpty()
}
