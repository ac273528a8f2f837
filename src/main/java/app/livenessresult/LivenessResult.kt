package app.livenessresult

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel

/** What a liveness check reports to its result listener (questionnaire.ActionHandler kind 6). */
open class LivenessResult

/** A liveness check's result, with the server's enrollment response once it is known. */
class LivenessCheckResult(
    @JvmField val success: Boolean?,
    @JvmField val livenessCheck: LivenessCheck?,
    @JvmField val retry: Boolean,
    @JvmField val message: String?,
    @JvmField val response: LivenessEnrollmentResponseModel?,
) : LivenessResult()

/** The check ended in an error; messageRes is the string resource to show. */
class LivenessError(@JvmField val messageRes: Int) : LivenessResult()

/** The error event posted on the result view model when the enrollment was not accepted. */
class LivenessFailure : LivenessResult()

/** Receives the results of a liveness check. */
fun interface LivenessResultListener {
    fun onResult(result: LivenessResult)
}
