/*
 * Runs one of the processor's Rx callbacks, chosen by a fixed index: the session launch, license
 * caching, step and status updates, and error reporting. The argument is cast to the type its
 * index expects, so a handler attached to the wrong stream fails with ClassCastException.
 */
package liveness.session

import kotlin.Unit
import app.activity.bridge.BaseActivity
import app.core2.PhotoValidationStepType
import app.license.LivenessLicense
import app.flow.BooleanEvent
import app.token.SessionTokenResult
import com.facetec.sdk.FaceTecSessionActivity
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessIdCheckStatus
import kotlin.Function1
import kotlin.jvm.internal.Lambda

// index selects which of the processor's callbacks this handler runs
class LivenessStepHandler (
    val _instance: LivenessSessionProcessor,
    val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Runs the callback picked by index and returns Unit for every index, so one class serves as
     * both value and error handler.
     */
    override fun invoke(first: Any?): Any? {
        when (index) {
            // The session is marked launched before launch, and the processor is passed as both
            // face-scan and ID-scan processor, so both FaceTec callbacks reach it.
            0 -> {
                val result = first as SessionTokenResult
                _instance.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - liveliness/session-token/v3")
                val context = _instance.context
                (context as BaseActivity).getViewModel().livenessState.sessionLaunched = true
                FaceTecSessionActivity.createAndLaunchSession(context, _instance, _instance, result.token)
            }
            1 -> {
                // Indexes 1, 4, 5 and the default branch all report the Throwable through the main
                // activity.
                val throwable = first as Throwable
                (_instance.activity as GallazaMainActivity).reportError(throwable)
            }
            2 -> {
                (_instance.activity as GallazaMainActivity).getMainViewModel().stepEvents.setValue(BooleanEvent(PhotoValidationStepType.documentStep))
            }
            3 -> {
                val licenseResponse = first as LivenessLicense
                _instance.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - liveliness/license/mobile")
                // The next processor reads this cache instead of fetching.
                _instance.sessionStore.licenseRepository.cache.license = licenseResponse
            }
            4 -> {
                val throwable = first as Throwable
                (_instance.activity as GallazaMainActivity).reportError(throwable)
            }
            5 -> {
                val throwable = first as Throwable
                (_instance.activity as GallazaMainActivity).reportError(throwable)
            }
            6 -> {
                // This runs when the enrollment upload is subscribed and lets the ID-scan chain
                // proceed.
                _instance.livenessStatus.onNext(LivenessIdCheckStatus.STARTED)
            }
            else -> {
                // Index 7 and any other unlisted index land here, so the argument must be a
                // Throwable.
                val throwable = first as Throwable
                (_instance.activity as GallazaMainActivity).reportError(throwable)
            }
        }
        return Unit
    }
}
