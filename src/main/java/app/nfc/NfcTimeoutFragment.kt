/*
 * Shows the screen that appears after an NFC reading times out. It logs pause and resume and
 * registers a back-press callback while the fragment exists. Pressing continue cancels the current
 * flow step and reports the NFC step as successfully uploaded to cybeDex when one is present. It
 * also marks NFC as SUCCESS in the uploaded-photos controller and then releases the presenter's
 * resources. So a timeout is treated as a completed NFC step rather than a failure.
 */
package app.nfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import app.activity.bridge.BaseActivity
import app.navigation.BackPressHandler
import gallaza.ui.fragments.FreemiumLogoFragment
import app.codec.ViewClickBinder
import identification.CybeDex as CybeDexHandler
import app.upload.UploadedPhotosPresenter as UploadedPhotosControllerImpl
import app.gallaza.ui.GallazaViewModel

class NfcTimeoutFragment : FreemiumLogoFragment() {
    lateinit var presenter: GallazaViewModel

    lateinit var continueButton: Button
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null

    /**
     * This same instance is registered with the dispatcher in onCreate and returned by
     * getBackCallback, so both paths refer to one callback.
     */
    val backPressCallback = BackPressHandler(true, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = (activity as BaseActivity).viewModel
        // Passing the fragment as lifecycle owner makes the dispatcher use the callback only while
        // the fragment is at least started and remove it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        loggingUseCase = presenter.loggingUseCase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558530, container, false)

        continueButton = view.findViewById(2131362219)!!

        return view
    }

    override fun onPause() {
        super.onPause()

        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCTIMEOUT.tag, "onPause")
    }

    override fun onResume() {
        super.onResume()

        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCTIMEOUT.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewClickBinder.bind(continueButton) {
            loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCTIMEOUT.tag, "continueButtonPressed")

            // The step is cancelled before the success reports below, so the flow records NFC as
            // done without the step still running.
            presenter.currentFlowState.flowStep?.cancel()

            // The cast requires an CybeDexHandler. When cybeDex is null the
            // flow report is skipped, but the uploaded-photos update below still runs.
            presenter.cybeDex?.let { cybeDex ->
                (cybeDex as CybeDexHandler).onPhotoUploaded(
                    PhotoUploadResultModel(true, true),
                    Step.NFC.jsonName,
                    SkipAnalysisEnum.Success
                )
            }

            (presenter.controllerHolder.flowController as UploadedPhotosControllerImpl).updateUploadedPhotos(
                Step.NFC.jsonName,
                IdentificationResultsUploadedPhotosState.IdentificationResultsStatus.SUCCESS
            )

            // Runs last, after both success reports have been made.
            presenter.releaseResources()
        }

        updateFreemiumLogo(presenter.flowSettingsHolder?.partnerInfo as PartnerInfo?, view)
    }

    override fun getBackCallback() = backPressCallback
}
