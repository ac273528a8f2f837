package idcheck

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import recording.IdScanRecording
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * What the ID check (the FaceTec ID scan's upload, ActionLambda case 4) needs from the liveness
 * session processor that runs it: the repository it uploads through, the session's settings and
 * partner info, and the mapper of the server's answer.
 */
interface IdCheckInteractor {
    val repository: Repository
    val sessionData: SessionData
    val resultMapper: idcheckmapping.IdCheckResultMapper

    /** The backend's ID check endpoint. */
    interface Api {
        @POST("liveliness/verify-id/v3")
        fun verifyId(@Body body: RequestBody): Single<ResponseBody>
    }

    /** Keeps the ID scans the partner asks to record. */
    interface Recorder {
        fun record(recording: IdScanRecording)
    }

    class Repository(@JvmField val api: Api, @JvmField val recorder: Recorder, @JvmField val logger: GallazaInternalLoggingHandlerUseCase)

    /** The session's settings (GallazaSettingsV2) and partner info (PartnerInfo). */
    interface SessionData {
        val settings: Any?
        val partnerInfo: Any?
    }
}
