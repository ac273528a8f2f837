package app.results.compose

import androidx.compose.runtime.Composable
import com.gallaza.gallazaSdk.api.ui.GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData
import com.gallaza.gallazaSdk.identificationresults.presentation.state.BackToAccountButtonResources

/**
 * The manual review waiting screen's own view, drawn when the caller registers no composable: the
 * title, the description and, when shown, the back-to-account button.
 */
object WaitingStatusContent {
    @Composable
    fun show(viewData: GallazaManualReviewingIdentificationResultsStatusWaitingComposeViewData) {
        val resources = viewData.resources
        val button = resources.backToAccountButtonResources as? BackToAccountButtonResources.Visible
        ResultScreenView(resources.title, listOf(resources.description), button?.title, button?.buttonAction)
    }
}
