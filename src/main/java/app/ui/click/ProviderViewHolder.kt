package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView

/** A provider row of the provider selection list: its name and the indicator shown once it is picked. */
class ProviderViewHolder(itemView: View, @JvmField val nameView: GallaZaTextView) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var selectionIndicator: View? = null
}
