package app.document

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView

/** A selectable list row: its name and the indicator shown once it is picked. */
class DocumentViewHolder(itemView: View, @JvmField val nameView: GallaZaTextView) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var selectionIndicator: View? = null
}
