package app.results.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        ) {
            Text(resources.title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(resources.description)
            val button = resources.backToAccountButtonResources
            if (button is BackToAccountButtonResources.Visible) {
                Text(button.title, Modifier.clickable(onClick = button.buttonAction).padding(12.dp), fontWeight = FontWeight.Bold)
            }
        }
    }
}
