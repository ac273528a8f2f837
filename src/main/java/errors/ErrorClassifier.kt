package errors

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse

/** Tells whether a backend error ends the wait and delivers the result at once. */
class ErrorClassifier {
    companion object {
        /** An error the backend identified is final, so the result is delivered; others are retried. */
        @JvmStatic
        fun shouldDeliverResult(response: GallazaErrorResponse?): Boolean = !response?.identifier.isNullOrEmpty()
    }
}
