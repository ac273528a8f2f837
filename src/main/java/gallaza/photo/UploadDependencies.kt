package gallaza.photo

import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import identification.FlowListener

/**
 * What a photo upload's result callbacks use: the SDK's logger, the flow listener that takes each
 * step's upload result, and the tracker of the photos that went up through stream-v3.
 */
class UploadDependencies(
    val logger: GallazaInternalLoggingHandlerUseCase,
    val listener: FlowListener,
    val photoStreamTracker: PhotoStreamTracker,
)
