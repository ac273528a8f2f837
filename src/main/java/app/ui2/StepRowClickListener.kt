package app.ui2

import android.content.Context
import android.view.View
import app.gallaza.flow.FlowStep
import app.steps.StepViewHolder
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.models.GallazaDocumentSelectionTypeEnum
import gallaza.documentselection.DocumentSelectionFragment

/**
 * A tap on a document row (SectionAdapter, list mode): the row becomes the only selected one, the screen
 * styles it (applyColors, after resetLayout un-styles the previous one), and when the settings say so
 * the selection goes on at once (onContinuePressed).
 */
class StepRowClickListener(
    val adapter: SectionAdapter,
    val holder: StepViewHolder,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = adapter.description as DocumentSelectionFragment
        val steps = (adapter.items as List<*>).filterIsInstance<FlowStep>()
        val step = steps.getOrNull(position) ?: return
        steps.forEach { it.selected = false }
        step.selected = true
        val context = adapter.extra as Context? ?: view.context
        fragment.resetLayout()
        fragment.applyColors(step, holder.label, context, holder.itemView)
        val settings = adapter.colorScheme as GallazaSettingsV2?
        if (settings?.gallazaUISettingsV2?.gallazaDocumentSelectionType == GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_ITEM_SELECTION) {
            fragment.onContinuePressed()
        }
    }
}
