/*
 * Builds a JSON body from the event, posts it synchronously with OkHttp on the calling thread, and
 * turns any non-2xx reply into Retrofit's HttpException, as SuggestionsApi's contract says.
 */
package com.talsano.surveys.infrastructure.network

import com.talsano.surveys.entities.survey.NetworkTargetingEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/** The survey backend's suggestions endpoint: POST [baseUrl]/v1/event-suggestions, with the workspace key. */
class TalsanoSuggestionsApi(
    private val baseUrl: String,
    private val workspaceKey: String,
    private val client: OkHttpClient = OkHttpClient(),
) : SuggestionsApi {
    override fun sendEventSuggestion(body: NetworkTargetingEvent) {
        // Null properties go out as an empty JSON array, never as a JSON null.
        val json = JSONObject()
            .put("name", body.name)
            .put("type", body.type)
            .put("properties", JSONArray(body.properties ?: emptyList<String>()))
        val request = Request.Builder()
            .url("$baseUrl/v1/event-suggestions")
            .header("X-Workspace-Key", workspaceKey)
            .post(json.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // The use block closes the response and its body whether or not the status check throws.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Response.error accepts only an unsuccessful raw response, which the check above
                // guarantees.
                throw HttpException(Response.error<Any>(response.body!!, response))
            }
        }
    }
}
