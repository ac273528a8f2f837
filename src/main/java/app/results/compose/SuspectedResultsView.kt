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
import com.gallaza.gallazaSdk.api.ui.IdentificationSuspectedResultsViewComposeViewData
import com.gallaza.gallazaSdk.api.ui.SuspectedResultsButton

/**
 * The suspected results screen's own view, drawn when the caller registers no composable: the
 * title, the description with the support address, and the button that ends the flow.
 */
object SuspectedResultsView {
    @Composable
    fun Content(viewData: IdentificationSuspectedResultsViewComposeViewData) {
        val resources = viewData.resources
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        ) {
            Text(resources.title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(resources.description.description)
            Text(resources.description.supportEmail)
            val button = resources.buttonResources.suspectedResultsButton
            if (button is SuspectedResultsButton.SuspectedResultsButtonVisible) {
                Text(button.buttonTitle, Modifier.clickable(onClick = button.buttonAction).padding(12.dp), fontWeight = FontWeight.Bold)
            }
        }
    }
}
