/*
 * Chooses a screen callback's work by kind; only kind 29 acts, and any other kind does nothing.
 * For 29 the target must be a Fragment and the value a ConfirmationDocumentDataUIViewModel: the
 * icon and description views are filled, each step title becomes text, and the list gets a layout
 * manager and a StepTitlesAdapter that numbers the titles.
 */
package lambdas

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.ConfirmationDocumentDataUIViewModel
import com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel.ConfirmationDocumentStepTitleViewModel

/**
 * A screen's callback chosen by kind. 29: the confirmation screen's document data arrived, so it
 * shows the document's picture, its type and the titles of the steps to capture.
 */
class FragmentLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            29 -> {
                val fragment = target as Fragment
                // Returns before touching any view when the fragment has no view, so a value that
                // arrives after the view is destroyed is dropped.
                val view = fragment.view ?: return
                // A null value or a value of another type is ignored.
                val data = value as? ConfirmationDocumentDataUIViewModel ?: return
                view.findViewById<ImageView>(R.id.gallaza_confirmation_document_icon_image_view)?.setImageResource(data.documentImageRes)
                view.findViewById<TextView>(R.id.confirmation_description)?.text = fragment.getString(data.stepTitleRes)
                // A title entry holds either a string resource id, which is resolved in the
                // fragment's language, or ready text, which is used as it is.
                val titles = data.stepListRes.map {
                    when (it) {
                        is ConfirmationDocumentStepTitleViewModel.TitleIntProvided -> fragment.getString(it.title)
                        is ConfirmationDocumentStepTitleViewModel.TitleStringProvided -> it.title
                    }
                }
                // When the list view is missing, the icon and description are already set and only
                // the steps are skipped.
                val steps = view.findViewById<RecyclerView>(R.id.gallaza_confirmation_steps_list) ?: return
                steps.layoutManager = LinearLayoutManager(fragment.requireContext())
                steps.adapter = StepTitlesAdapter(titles)
            }
        }
    }

    /** The numbered step titles, one text row each. */
    class StepTitlesAdapter(val titles: List<String>) : RecyclerView.Adapter<StepTitlesAdapter.Row>() {
        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun getItemCount(): Int = titles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val text = TextView(parent.context)
            text.setPadding(0, 12, 0, 12)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Row(text)
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            // Positions start at 0, so the first title reads "1. title" and the third reads "3.
            // title".
            holder.text.text = "${position + 1}. ${titles[position]}"
        }
    }
}
