package app.identity2

import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.URLResponse

/** Keeps the redirect URL the backend answers when the identification ends (null until then). */
class RedirectHandler {
    var redirectUrl: String? = null
        private set

    fun handle(response: URLResponse) {
        redirectUrl = response.redirectUrl
    }
}
