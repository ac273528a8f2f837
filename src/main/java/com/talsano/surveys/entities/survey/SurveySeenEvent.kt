package com.talsano.surveys.entities.survey

import P9.o_2

/**
 * All three fields are non-null and have no defaults, so each must be supplied.
 */
data class SurveySeenEvent(
    @o_2(name = "id")
    val id: String,
    @o_2(name = "survey_id")
    val surveyId: String,
    @o_2(name = "is_first_seen")
    val isFirstSeen: Boolean,
)
