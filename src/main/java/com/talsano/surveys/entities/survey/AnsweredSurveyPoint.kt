package com.talsano.surveys.entities.survey

import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.VisitData
import com.talsano.surveys.infrastructure.network.VisitorData
import survey.IntegrationPayload
import java.util.UUID

/**
 * One point's answers as they are kept until sent to the backend: the survey, response and
 * question they belong to, who answered where, whether the survey is completed with them, and the
 * payloads for the workspace's integrations. Each answered point gets its own response uuid.
 */
class AnsweredSurveyPoint(
    val surveyId: String,
    val responseId: String,
    val questionId: Long,
    val visitorData: VisitorData,
    val visitData: VisitData,
    val answers: List<SurveyAnswer>,
    val completed: Boolean,
    val integrations: Map<String, IntegrationPayload>,
    val responseUuid: String = UUID.randomUUID().toString(),
)
