/*
 * Routes the view model's request results by step. Step 0 takes a face-matching answer
 * (startFaceMatching), stores it with its attempts on faceMatchingState and passes success and
 * retry flags to handleAuthResult. Step 1 (reportError's token answer) and any other step (that
 * request's failure) record FAILED and let the host's permissionChecker proceed. Every branch
 * returns Unit, as the callback adapters expect.
 */
package gallaza.face.viewmodel

import app.activity.bridge.BaseActivity
import okhttp3.ResponseBody
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingAuthenticationResponse

class FaceMatchingResultHandler(
    val viewModel: FaceAuthenticationViewModel,
    val host: BaseActivity,
    val step: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (step) {
            0 -> {
                val authenticationResponse = p1 as FaceMatchingAuthenticationResponse
                viewModel.loggingUseCase.logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - liveliness/authenticate/face-matching"
                )
                // A missing attemptsLeft counts as 0.
                viewModel.faceMatchingState.attemptsLeft = authenticationResponse.attemptsLeft ?: 0
                viewModel.faceMatchingState.faceMatchingResponse = authenticationResponse
                // Both flags are needed, as the results screen (ResultsFragment) reads them: a live
                // face that does not match the enrolled one is no success.
                val success = authenticationResponse.livenessSuccess == true && true == authenticationResponse.success
                // Only an explicit true allows a retry. For example, livenessSuccess true, success
                // false and canRetry null give success false and retry false, so the attempt ends
                // with no retry.
                val retry = true == authenticationResponse.canRetry
                FaceAuthenticationViewModel.handleAuthResult(viewModel, host, success, retry)
            }
            1 -> {
                // The body is only cast, never read; any other value throws ClassCastException.
                p1 as ResponseBody
                viewModel.faceAuthResultHolder.result = FaceAuthenticationResult(FaceAuthenticationStatus.FAILED)
                host.permissionChecker.proceed()
            }
            else -> {
                p1 as Throwable
                viewModel.faceAuthResultHolder.result = FaceAuthenticationResult(FaceAuthenticationStatus.FAILED)
                host.permissionChecker.proceed()
            }
        }
        return Unit
    }
}
