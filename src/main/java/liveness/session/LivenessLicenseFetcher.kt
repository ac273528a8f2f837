package liveness.session

import androidx.appcompat.app.AppCompatActivity
import app.liveness.ConsumerFunctionAdapter
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

/**
 * Runs once the ID-check processor has its licence: asks the backend for a liveness session token
 * for the settings' auth token; LivenessStepHandler 0 launches the vendor session with it, 1 reports
 * a failed request.
 */
class LivenessLicenseFetcher(
    val processor: LivenessSessionProcessor,
    val hostActivity: AppCompatActivity,
    val settings: GallazaSettingsV2,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(license: Any?): Any? {
        val observer = ConsumerSingleObserver<Any?>(
            ConsumerFunctionAdapter(LivenessStepHandler(processor, 0), 0),
            ConsumerFunctionAdapter(LivenessStepHandler(processor, 1), 1)
        )
        processor.sessionSource.requestSessionToken(settings.authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        processor.disposables.add(observer)
        return Unit
    }
}
