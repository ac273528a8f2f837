package app.flow

import android.content.Context
import androidx.compose.ui.graphics.m_2
import app.activity.bridge.ActivityActionHandler
import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.domain.models.SmartEnginesBundleResponse
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import identification.flow.FlowLogger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import java.io.File

/**
 * The document-recognition engine's bundle for the issuing country, fetched once the server has the
 * country for a partner with smartEngines (its partner info's autoCapture; app.dispatch.SwitchLambda kind 6 asks the recognizer
 * there): [SmartEnginesRecognizer] gets the country's template URL, m_2 kind 13 downloads it, the
 * bundle is kept as cacheDir/smart_engines.se (which ResultDelivery deletes at the end) and the main
 * activity loads it into the capture view model's engine processor (ActivityActionHandler 4).
 */
object SmartEnginesBundle {
    @JvmStatic
    fun load(activity: GallazaMainActivity, viewModel: GallazaViewModel, countryCode: String) {
        val recognizer = recognizer(viewModel, activity.applicationContext)
        recognizer.recognizeDocument(countryCode) { url ->
            // An empty URL: the server has no template for the country, and recognition stays off.
            if (url is String && url.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val download = m_2(recognizer, 13).invoke(SmartEnginesBundleResponse(true, url)) as Single<ResponseBody>
                val bundle = File(activity.cacheDir, "smart_engines.se")
                viewModel.requestDisposables.add(
                    download.map { body -> body.use { bundle.writeBytes(it.bytes()) }; bundle.absolutePath }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ path -> ActivityActionHandler(activity, 4).invoke(path) }, { })
                )
            }
        }
    }

    /** The view model's recognizer (also app.dispatch.SwitchLambda kind 6's document-selection handler). */
    @JvmStatic
    fun recognizer(viewModel: GallazaViewModel, context: Context): SmartEnginesRecognizer {
        val logger = FlowLogger { viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.CAMERALOG.tag, it) }
        return SmartEnginesRecognizer(
            viewModel.requestDisposables, context, viewModel.sdkComponent.getSessionService(),
            viewModel.settings, viewModel.loggingUseCase, logger, viewModel.apiService
        )
    }
}
