package polling

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.domain.models.GallazaProcessingStatus
import com.gallaza.gallazaSdk.identificationresults.domain.models.IdentificationResultResponse
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** The latest identification result the poller got (or EmptyData after a reset), for the results screen. */
class PollResults {
    val latest = MutableLiveData<Any?>()

    fun emit(value: Any?) {
        latest.postValue(value)
    }
}

/**
 * Polls identification/get/result every 5 seconds and emits each answer to results; it stops once
 * the processing status is FINISHED.
 */
class IdentificationStatusPoller(
    val apiService: APIService,
    val authToken: String,
    val logger: GallazaInternalLoggingHandlerUseCase?,
) : StatusPoller(
    request = { apiService.checkAuthenticationStatusObservable(AuthTokenRequest(authToken)).map(N5.t3_2::a) },
    intervalSeconds = 5L,
) {
    val results = PollResults()

    init {
        onResult = { answer ->
            logger?.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/get/result")
            if (answer is AuthenticationResultResponseInternal) {
                results.emit(IdentificationResultResponse.IdentificationResultResponseData(answer))
                if (answer.processingStatus == GallazaProcessingStatus.FINISHED.toString()) stop()
            }
        }
    }
}
