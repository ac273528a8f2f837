package errors

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse

/**
 * Offers an error response to the handler the host registered for it. An error that no handler
 * takes is left to the screen that received it.
 */
object ErrorHandler {
    /** Returns true when it took the error; null means no handler is registered. */
    @JvmStatic
    var handler: ((GallazaErrorResponse) -> Boolean)? = null

    @JvmStatic
    fun handle(response: GallazaErrorResponse): Boolean = handler?.invoke(response) ?: false
}
