package partner

import capture.CaptureSession
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.disposables.CompositeDisposable
import steps.SessionDataHolder

/** The partner's info and the session's data, as the start-session request reads them. */
class SessionFlowState(var sessionDataHolder: SessionDataHolder) {
    var partnerInfo: PartnerInfo = PartnerInfo()
}

/** Sends start-session; on success the capture session is ready. */
class StartSessionRepository(
    val apiService: APIService,
    val flowState: SessionFlowState,
    val captureSession: CaptureSession,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase,
) {
    /** The backend started the session: anyone waiting on sessionReady goes on. */
    fun onSessionStarted() {
        captureSession.sessionReady.onNext(true)
    }

    /** The request failed; it may be sent again. */
    fun onSessionStartFailed() {
        flowState.sessionDataHolder.sessionState.isSessionStarted = false
    }
}

/** Starts the backend session once per session, with the settings' auth token. */
class SessionStartHandler(val startSessionRepository: StartSessionRepository) {
    lateinit var settings: GallazaSettingsV2

    lateinit var disposables: CompositeDisposable
}
