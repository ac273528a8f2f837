/*
 * Fetches the workspace over a blocking HttpURLConnection, requires status 200, reads the body as
 * UTF-8 text and parses it as a JSON object into a NetworkWorkspace.
 */
package com.talsano.surveys.infrastructure.network

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The survey backend's workspace endpoint: GET [baseUrl]/v1/workspaces/{key}. */
class TalsanoApi(
    private val baseUrl: String,
    private val workspaceKey: String,
) {
    @Throws(IOException::class)
    fun loadWorkspace(): NetworkWorkspace {
        val connection = URL("$baseUrl/v1/workspaces/$workspaceKey").openConnection() as HttpURLConnection
        try {
            // Any other status, including other 2xx codes, fails with an IOException that carries
            // the code.
            if (connection.responseCode != 200) {
                throw IOException("Workspace not loaded: HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            return NetworkWorkspace.fromJson(JSONObject(body))
        } finally {
            // Runs on success and on any throw, so the connection is released on every path.
            connection.disconnect()
        }
    }
}
