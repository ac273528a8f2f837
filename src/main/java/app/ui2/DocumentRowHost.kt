package app.ui2

import android.content.Context
import android.view.View
import app.gallaza.flow.FlowStep
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView

/** The document selection screen as its rows' click sees it (DocumentSelectionFragment). */
interface DocumentRowHost {
    /** Un-styles the previously selected row. */
    fun resetLayout()

    /** Styles the selected row and enables continue. */
    fun applyColors(flowStep: FlowStep?, headerText: GallaZaTextView, context: Context, backgroundView: View)

    /** Goes on with the selected document. */
    fun onContinuePressed()
}
