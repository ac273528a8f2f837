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
        val button = resources.buttonResources.suspectedResultsButton as? SuspectedResultsButton.SuspectedResultsButtonVisible
        ResultScreenView(resources.title, listOf(resources.description.description, resources.description.supportEmail), button?.buttonTitle, button?.buttonAction)
    }
}

/** A result screen's plain view: the bold title, the texts under it, and the button when there is one. */
@Composable
internal fun ResultScreenView(title: String, texts: List<String>, buttonTitle: String?, buttonAction: (() -> Unit)?) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        texts.forEach { Text(it) }
        if (buttonTitle != null && buttonAction != null) {
            Text(buttonTitle, Modifier.clickable(onClick = buttonAction).padding(12.dp), fontWeight = FontWeight.Bold)
        }
    }
}
