package gallaza.face.viewmodel

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import kotlin.jvm.internal.Lambda

/**
 * A face-authentication request's failure callback (kind 1: the face-matching request): the failure
 * is logged and posted on the view model's errorEvent for the screen to show.
 */
class FragmentCallback(val viewModel: FaceAuthenticationViewModel, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val error = p1 as Throwable
        viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "errorMessage: " + error.message, error)
        viewModel.errorEvent.value = error
        return Unit
    }
}
