package app.language.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.language.LocaleViewHolder
import app.language.model.LocaleItem
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView

/**
 * The language selection's list: one row per LocaleItem with its native name in the regular SDK
 * font; a tap goes to the listener the fragment (a LocaleRowClicks) gives the row.
 */
class LocaleAdapter(
    items: List<Any?>?,
    context: Context?,
    @JvmField val fragment: Fragment,
) : RecyclerView.Adapter<LocaleViewHolder>() {
    /** The rows (LocaleItem); none when the screen gave no list. */
    @JvmField
    val items: List<Any?> = items ?: emptyList()

    /** The application's context; the fragment's when none was given. */
    @JvmField
    val context: Context = context ?: fragment.requireContext()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val label = GallaZaTextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        label.setPadding(padding, padding, padding, padding)
        label.textSize = 16f
        label.setCustomFont(parent.context, "hkgrotesk_regular.ttf", null)
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LocaleViewHolder(label)
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.labelView.text = (items[position] as LocaleItem).name
        holder.itemView.setOnClickListener((fragment as? LocaleRowClicks)?.rowClickListener(this, position, holder))
    }
}
