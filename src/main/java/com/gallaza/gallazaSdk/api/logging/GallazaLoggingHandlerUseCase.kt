package com.gallaza.gallazaSdk.api.logging

/**
 * The host app's logging handler. The SDK forwards every logged event to it, together with the
 * token of the current user (the auth token, or the scan reference in face authentication).
 */
interface GallazaLoggingHandlerUseCase {

    fun logEvent(tag: String, loggingMessage: String, userToken: String)
}
