/*
 * Converts the SDK's stored state to and from org.json text. Answered survey points go both ways:
 * writing turns each point into an object holding its visitor, visit, answer and integration
 * fields, and reading rebuilds the same objects. Absent optional answer fields come back as null.
 * The other stored kinds are only read here, through the private helpers objects and stringMap,
 * which turn arrays and objects into Kotlin lists and maps.
 */
package com.talsano.surveys.infrastructure.serialization

import com.talsano.surveys.entities.models.ActiveEventHistory
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.SurveySeenEvent
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.VisitData
import com.talsano.surveys.infrastructure.network.VisitorData
import org.json.JSONArray
import org.json.JSONObject
import survey.IntegrationPayload
import survey.SurveyManager
import traits.UserTrait

/**
 * The JSON form of what the survey SDK keeps in its preferences: the answers still to send, the
 * attributes already sent, the events' history, survey presentation times, seen events and the
 * user's traits. Unreadable JSON throws (the store that reads it falls back to empty).
 */
class TalsanoSerializer {
    private val traits = SurveyManager.TraitsSerializer()

    fun serializeAnsweredSurveyPoints(points: List<AnsweredSurveyPoint>): String {
        val array = JSONArray()
        for (point in points) {
            val answers = JSONArray()
            for (answer in point.answers) {
                // The casts to Any? make Kotlin pick put(String, Object) for nullable numbers and
                // booleans; org.json removes a key put with null, so a null field is written as an
                // absent key.
                answers.put(
                    JSONObject().put("questionAnswerId", answer.questionAnswerId as Any?).put("answer", answer.answer)
                        .put("content", answer.content).put("comment", answer.comment).put("answerType", answer.answerType)
                        .put("answerId", answer.answerId as Any?).put("completionRate", answer.completionRate as Any?)
                        .put("finished", answer.finished as Any?).put("ctaSuccess", answer.ctaSuccess as Any?)
                        .put("matrixGroupName", answer.matrixGroupName).put("matrixColumnName", answer.matrixColumnName),
                )
            }
            val integrations = JSONObject()
            for ((key, payload) in point.integrations) {
                integrations.put(key, JSONObject().put("provider", payload.provider).put("fields", JSONObject(payload.fields)))
            }
            array.put(
                JSONObject().put("surveyId", point.surveyId).put("responseId", point.responseId).put("questionId", point.questionId)
                    .put("visitorUuid", point.visitorData.visitorUuid).put("userId", point.visitorData.userId)
                    .put("languageCode", point.visitData.languageCode).put("answers", answers).put("completed", point.completed)
                    .put("integrations", integrations).put("responseUuid", point.responseUuid),
            )
        }
        // An empty list gives "[]".
        return array.toString()
    }

    /**
     * A missing required key such as surveyId, answers, completed or responseUuid makes its getter
     * throw JSONException, so one bad point fails the whole list.
     */
    fun deserializeAnsweredSurveyPoints(json: String): List<AnsweredSurveyPoint> = objects(JSONArray(json)).map { point ->
        val visit = VisitData()
        // Absent keys fall back to null; null values were never written as keys, so absence is how
        // null returns.
        visit.languageCode = point.optString("languageCode", null)
        // Points stored without integrations read as an empty map.
        val integrations = point.optJSONObject("integrations") ?: JSONObject()
        AnsweredSurveyPoint(
            point.getString("surveyId"),
            point.getString("responseId"),
            point.getLong("questionId"),
            VisitorData(point.getString("visitorUuid"), point.optString("userId", null)),
            visit,
            objects(point.getJSONArray("answers")).map { item ->
                SurveyAnswer().apply {
                    // Each has() guard is needed because getLong, getDouble and getBoolean throw
                    // on a missing key; absence maps back to the null that was written.
                    questionAnswerId = if (item.has("questionAnswerId")) item.getLong("questionAnswerId") else null
                    answer = item.optString("answer", null)
                    content = item.optString("content", null)
                    comment = item.optString("comment", null)
                    answerType = item.optString("answerType", null)
                    answerId = if (item.has("answerId")) item.getLong("answerId") else null
                    completionRate = if (item.has("completionRate")) item.getDouble("completionRate") else null
                    finished = if (item.has("finished")) item.getBoolean("finished") else null
                    ctaSuccess = if (item.has("ctaSuccess")) item.getBoolean("ctaSuccess") else null
                    matrixGroupName = item.optString("matrixGroupName", null)
                    matrixColumnName = item.optString("matrixColumnName", null)
                }
            },
            point.getBoolean("completed"),
            integrations.keys().asSequence().associateWith { key ->
                val payload = integrations.getJSONObject(key)
                // The fields keep their JSON values as org.json returns them (numbers, strings,
                // nested objects), not converted further.
                IntegrationPayload(payload.getString("provider"), stringMap(payload.getJSONObject("fields")))
            },
            point.getString("responseUuid"),
        )
    }

    /** The attributes already sent, by key. */
    fun deserializeAttributesMap(json: String): Map<String, String> = stringMap(JSONObject(json)).mapValues { it.value.toString() }

    /** Each event's history (occurrence count, first and last time). */
    fun deserializeEventsHistory(json: String): List<Any> = objects(JSONArray(json)).map {
        // These keys are snake_case, unlike the answered points, and all four are required.
        ActiveEventHistory(it.getString("event_name"), it.getLong("occurrence_count"), it.getLong("first_occurrence_ms"), it.getLong("last_occurrence_ms"))
    }

    /** When each survey was last presented, in milliseconds, by survey id. */
    fun deserializePresentationTimesMap(json: String): Map<String, Long> {
        val times = JSONObject(json)
        // Each key is a survey id and each value must read as a long, e.g. {"s1": 5000} gives "s1"
        // to 5000L.
        return times.keys().asSequence().associateWith { times.getLong(it) }
    }

    fun deserializeSurveySeenEvents(json: String): List<SurveySeenEvent> = objects(JSONArray(json)).map {
        // All three keys are required; a missing one throws.
        SurveySeenEvent(it.getString("id"), it.getString("survey_id"), it.getBoolean("is_first_seen"))
    }

    /**
     * Trait parsing is handed entirely to the TraitsSerializer held in traits.
     */
    fun deserializeUserTraits(json: String): List<UserTrait> = traits.deserializeTraits(json)

    /**
     * Throws if any element is not an object, e.g. [1] fails at index 0.
     */
    private fun objects(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }

    /**
     * JSON null becomes Kotlin null; other values stay as org.json returns them, so
     * deserializeAttributesMap turns a number 5 into "5".
     */
    private fun stringMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { if (json.isNull(it)) null else json.get(it) }
}
