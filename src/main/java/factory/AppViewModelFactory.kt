/*
 * Creates the GallazaViewModel on behalf of AbstractSavedStateViewModelFactory, which supplies the
 * key and its SavedStateHandle. Each call constructs its own capture session, flow state and state
 * holders. The controller's settings supply the auth token and the logger's configuration. The
 * view model's arguments are positional, so adding or moving a holder means keeping this list in
 * the constructor's order.
 */
package factory

import analysis.AnalysisHandler
import analysis.CaptureHolder
import analysis.DocumentSelectionChecker
import analysis.SkipAnalysisChecker
import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.gallaza.ui.AuthenticationResultHolder
import app.gallaza.ui.CancellationState
import app.gallaza.ui.GallazaViewModel
import app.gallaza.ui.GallazaViewState
import app.gallaza.ui.ScreenState
import app.gallaza.ui.StateMediator
import app.gallaza.ui.UploadHandler
import bootstrap.SdkMarker
import capture.CaptureSession
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import common.SessionConfiguration
import di.ApiModule
import errors.ErrorHolder
import locale.LocalizationRepository
import network.SettingsHolder
import partner.SessionFlowState
import partner.SessionStartHandler
import partner.StartSessionRepository
import session.SessionArguments
import sessionapi.CancelIdentificationRepository
import steps.SessionDataHolder
import steps.StepsHolder
import tracking.TrackingHandler

/**
 * Builds the main activity's GallazaViewModel from the state holders it is made of, for the run whose
 * settings GallazaController holds: one backend service and logger serve the session start and the
 * cancel request, and one capture session is shared by the session start and the analysis checks.
 */
class AppViewModelFactory(private val application: Application, owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Any other class fails here with an IllegalArgumentException naming it.
        require(modelClass == GallazaViewModel::class.java) { "Unknown ViewModel class ${modelClass.name}" }
        val controller = GallazaController.getInstance()
        // One service instance is shared by the start-session repository and the cancel
        // repository.
        val apiService = ApiModule.apiProvider.createApiService()
        val logger = GallazaInternalLoggingHandlerUseCase(SdkMarker(), controller.gallazaLoggingHandler, controller.settings)
        // The same capture session goes to the start-session repository, both analysis checkers
        // and, through its uploadResults, the upload handler, so they all work on one capture
        // state.
        val captureSession = CaptureSession()
        // The flow state is shared by the start-session repository and the session configuration.
        val flowState = SessionFlowState(SessionDataHolder())
        // The session-start handler is passed both to the cancel repository and to the view model,
        // so cancelling and starting go through one handler.
        val sessionStart = SessionStartHandler(StartSessionRepository(apiService, flowState, captureSession, logger))
        val viewModel = GallazaViewModel(
            application,
            SessionArguments(controller.settings.authToken),
            GallazaViewState(),
            ScreenState(),
            CancellationState(CancelIdentificationRepository(apiService, sessionStart, logger)),
            AuthenticationResultHolder(),
            SessionConfiguration(StepsHolder(), LocalizationRepository(), flowState),
            ErrorHolder(),
            StateMediator(),
            null,
            SettingsHolder(),
            sessionStart,
            AnalysisHandler(SkipAnalysisChecker(captureSession), DocumentSelectionChecker(CaptureHolder(captureSession))),
            UploadHandler(captureSession.uploadResults),
            TrackingHandler(),
            handle,
        )
        // The cast holds because the require above admits only GallazaViewModel.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
