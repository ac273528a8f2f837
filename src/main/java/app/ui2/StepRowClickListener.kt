package app.ui2

import android.content.Context
import android.view.View
import app.gallaza.flow.FlowStep
import app.steps.StepViewHolder
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.models.GallazaDocumentSelectionTypeEnum

/**
 * A tap on a document row (SectionAdapter, list mode): the row becomes the only selected one, the screen
 * styles it (applyColors, after resetLayout un-styles the previous one), and when the settings say so
 * the selection goes on at once (onContinuePressed). [items], [host], [context] and [settings] are the
 * adapter's rows, screen, context and settings.
 */
class StepRowClickListener(
    val items: Any?,
    val host: Any?,
    val context: Any?,
    val settings: Any?,
    val holder: StepViewHolder,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val screen = host as DocumentRowHost
        val steps = (items as List<*>).filterIsInstance<FlowStep>()
        val step = steps.getOrNull(position) ?: return
        steps.forEach { it.selected = false }
        step.selected = true
        screen.resetLayout()
        screen.applyColors(step, holder.label, context as Context? ?: view.context, holder.itemView)
        val selectionType = (settings as GallazaSettingsV2?)?.gallazaUISettingsV2?.gallazaDocumentSelectionType
        if (selectionType == GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_ITEM_SELECTION) {
            screen.onContinuePressed()
        }
    }
}
