package app.viewmodel

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import kotlin.jvm.internal.Lambda

/**
 * The answers of the splash's partner-info load: kind 0 the loaded data, kind 1 the Throwable it
 * failed with (logged as an error event). Both are posted to the view model's resultLiveData.
 */
class SplashViewModelCallback(
    @JvmField val viewModel: SplashViewModel,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind != 0) {
            val logger = viewModel.loadingState.loggingUseCase as GallazaInternalLoggingHandlerUseCase?
            logger?.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, "partner/info " + (value as? Throwable)?.message)
        }
        viewModel.resultLiveData.setValue(value)
    }
}
