/*
 * Sends one answered survey point to the survey backend in a single blocking HTTP POST. postAnswer
 * turns the point's answers into a JSON array, wraps it with the survey, response, visitor and
 * language fields, writes that as the request body and treats any status outside 2xx as a failure
 * by throwing IOException.
 */
package survey

import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The survey backend: answered points are posted to it as JSON. */
interface SurveyApi {
    @Throws(IOException::class)
    fun postAnswer(workspaceKey: String?, point: AnsweredSurveyPoint)

    /** Posts to [baseUrl]/v1/responses, with the workspace key as a header. */
    class Http(private val baseUrl: String) : SurveyApi {
        // Blocks the calling thread for the whole request; Android rejects network calls made on
        // the main thread.
        override fun postAnswer(workspaceKey: String?, point: AnsweredSurveyPoint) {
            val answers = JSONArray()
            for (answer in point.answers) {
                // Boxed values go in as objects (a null leaves the key out), not unboxed to primitives.
                answers.put(
                    JSONObject()
                        .put("questionAnswerId", answer.questionAnswerId as Any?)
                        .put("answerId", answer.answerId as Any?)
                        .put("answerType", answer.answerType)
                        .put("content", answer.content)
                        .put("comment", answer.comment)
                        .put("completionRate", answer.completionRate as Any?)
                        .put("ctaSuccess", answer.ctaSuccess as Any?),
                )
            }
            // "finished" tells the backend whether this point was the survey's last.
            val body = JSONObject()
                .put("surveyId", point.surveyId)
                .put("responseId", point.responseId)
                .put("responseUuid", point.responseUuid)
                .put("questionId", point.questionId)
                .put("visitorUuid", point.visitorData.visitorUuid)
                .put("userId", point.visitorData.userId)
                .put("languageCode", point.visitData.languageCode)
                .put("finished", point.completed)
                .put("answers", answers)
            val connection = URL("$baseUrl/v1/responses").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // The header is left off when no workspace key is given.
                workspaceKey?.let { connection.setRequestProperty("X-Workspace-Key", it) }
                // Writing the body sends the request; use closes the stream even when writing
                // throws, and toByteArray encodes the text as UTF-8.
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                // Reading responseCode waits for the reply: a 400 or 500, for example, is thrown
                // as IOException carrying that code, while 200 to 299 returns normally.
                if (connection.responseCode !in 200..299) {
                    throw IOException("Answer not accepted: HTTP ${connection.responseCode}")
                }
            } finally {
                // Runs after success and after a thrown error alike, releasing the connection.
                connection.disconnect()
            }
        }
    }
}
