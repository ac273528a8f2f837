package app.logic

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.squareup.moshi.Moshi
import errorbody.ErrorBodyResult
import retrofit2.HttpException

/**
 * Turns a failure of the flow into its error code: an HTTP error whose body is the backend's
 * error answer becomes an ErrorBodyResult, and its identifier is the code (TOKEN_NOT_VALID,
 * ASSERTION_ERROR, TOO_MANY_REATTEMPTS, ...). Made by CoreServiceProvider with its kind (29).
 */
class LogicEvaluator(@JvmField val kind: Int) {

    fun mapError(t: Throwable): Any {
        if (t is HttpException) {
            val body = try {
                t.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            if (!body.isNullOrEmpty()) {
                val parsed = try {
                    Moshi.Builder().build().adapter(GallazaErrorResponse::class.java).fromJson(body)
                } catch (e: Exception) {
                    null
                }
                if (parsed != null) return ErrorBodyResult(parsed, t)
            }
        }
        return t
    }

    /** The backend's identifier for an error body; otherwise the failure's class name. */
    fun errorCode(mapped: Any): String = when (mapped) {
        is ErrorBodyResult -> mapped.errorResponse?.identifier ?: "UNEXPECTED_ERROR"
        is Throwable -> mapped.javaClass.simpleName
        else -> "UNEXPECTED_ERROR"
    }
}
