package app.language

import androidx.recyclerview.widget.RecyclerView
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView

/** A language row: its label shows the language's native name in the SDK font. */
class LocaleViewHolder(@JvmField val labelView: GallaZaTextView) : RecyclerView.ViewHolder(labelView)
