/*
 * Handles liveness request answers by step. Step 0 takes an authentication response, and any other
 * step takes an enrollment response that is rebuilt into one. Both store the attempts and the
 * response on faceMatchingState, emit true on the session store's sessionSource, and then pass
 * success and retry flags to handleAuthResult.
 */
package gallaza.face.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.faceauthentication.domain.models.LivenessAuthenticationResponse
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel

class LivenessResultHandler(
    val viewModel: FaceAuthenticationViewModel,
    val host: AppCompatActivity,
    val step: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (step) {
            0 -> {
                val authenticationResponse = p1 as LivenessAuthenticationResponse
                viewModel.loggingUseCase.logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - liveliness/authenticate/v3"
                )
                // A missing attemptsLeft counts as 0.
                viewModel.faceMatchingState.attemptsLeft = authenticationResponse.attemptsLeft ?: 0
                viewModel.faceMatchingState.livenessResponse = authenticationResponse
                // The session source hears of the finished check before the result is routed on.
                viewModel.sessionStore.sessionSource.onNext(true)

                // Both flags must be exactly true; a null in either counts as failure.
                val success = authenticationResponse.success == true &&
                        authenticationResponse.matchLevel == true
                val retry = true == authenticationResponse.canRetry
                FaceAuthenticationViewModel.handleAuthResult(viewModel, host, success, retry)
            }
            else -> {
                val enrollmentResponse = p1 as LivenessEnrollmentResponseModel
                viewModel.loggingUseCase.logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - liveliness/enrollment/v4"
                )
                val state = viewModel.faceMatchingState
                // The enrollment answer's attempt count is never read; one attempt is taken from
                // the stored count instead. For example, 1 becomes 0, and the rebuilt response's
                // canRetry (attemptsLeft > 0) is false; a count already at 0 goes to -1 and still
                // gives no retry.
                state.attemptsLeft--
                state.livenessResponse = LivenessAuthenticationResponse(
                    enrollmentResponse.wasProcessed == true,
                    enrollmentResponse.success == true,
                    state.attemptsLeft,
                    state.attemptsLeft > 0
                )
                viewModel.sessionStore.sessionSource.onNext(true)

                val livenessResponse = state.livenessResponse
                // The response is read back from state, and success needs its success and
                // matchLevel both true.
                val success = livenessResponse != null && livenessResponse.success == true &&
                        livenessResponse.matchLevel == true
                val retry = livenessResponse?.canRetry == true
                FaceAuthenticationViewModel.handleAuthResult(viewModel, host, success, retry)
            }
        }
        return Unit
    }
}
