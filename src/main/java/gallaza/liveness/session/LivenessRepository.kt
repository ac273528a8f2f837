package gallaza.liveness.session

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIServiceOptional
import idcheck.IdCheckInteractor
import io.reactivex.subjects.PublishSubject
import recording.IdScanRecording

/**
 * The ID-check liveness uploads: the face scan's enrollment and the ID scan's check (api), their logger, and the bus the partner's recordings (face scans and ID scans) are published on.
 */
class LivenessRepository(
    val api: APIServiceOptional,
    val loggingUseCase: GallazaInternalLoggingHandlerUseCase,
) : IdCheckInteractor.Recorder {
    val eventBus = EventBus()

    override fun record(recording: IdScanRecording) = eventBus.publish(recording)

    class EventBus {
        val events: PublishSubject<Any> = PublishSubject.create()

        fun publish(event: Any) = events.onNext(event)
    }
}
