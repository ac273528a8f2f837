package errorbody

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse

/** A failed request whose answer carried the backend's error body (identifier and message). */
class ErrorBodyResult(val errorResponse: GallazaErrorResponse?, val cause: Throwable)
