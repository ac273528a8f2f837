/*
 * Moshi-mapped record that a survey was seen, flagged when it was the first view.
 */
package com.talsano.surveys.entities.survey

import com.squareup.moshi.Json

data class SurveySeenEvent(
    @Json(name = "id")
    val id: String,
    @Json(name = "survey_id")
    val surveyId: String,
    @Json(name = "is_first_seen")
    val isFirstSeen: Boolean,
)
