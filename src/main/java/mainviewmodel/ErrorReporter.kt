package mainviewmodel

import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

/** A failure of the flow is logged and shown in the activity's error dialog as an unexpected error. */
class ErrorReporter(val viewModel: GallazaViewModel) {
    fun report(throwable: Throwable) {
        viewModel.loggingHandler.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, throwable.message ?: throwable.toString(), throwable)
        viewModel.errorState.error.postValue(GallazaError(GallazaErrorResponse("UNEXPECTED_ERROR", throwable.message)))
    }
}
