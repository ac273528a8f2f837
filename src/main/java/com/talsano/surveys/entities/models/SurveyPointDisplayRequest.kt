package com.talsano.surveys.entities.models

import com.talsano.surveys.entities.survey.questions.SurveyPoint

/** A point the survey screen is to show; goingBack when the user stepped back to it. */
data class SurveyPointDisplayRequest(val point: SurveyPoint, val goingBack: Boolean)
