package app.ui.click

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The SDK's plain selectable list: one text row per option (countries, providers, locales,
 * answer choices). A search query narrows the rows shown without changing the options. A row tap
 * hands the option's position in the full list to the callback when it is a function; other
 * callbacks are kept for the screens that read them back (callback, data).
 */
class OptionListAdapter(
    items: List<*>?,
    @JvmField var data: Any?,
    @JvmField var callback: Any?,
) : RecyclerView.Adapter<OptionListAdapter.RowHolder>() {

    /** All the options, in order; options and items are the same list. */
    @JvmField
    var items: List<*>? = items

    var options: List<*>?
        get() = items
        set(value) { items = value }

    /** The search text the rows are narrowed by; empty shows every option. */
    var query: String = ""
        private set

    /** A list filled later (options/items), with a context and a click callback. */
    constructor(context: Context?, callback: Any?) : this(null, context, callback)

    /** A list filled later whose rows report their option's position. */
    constructor(context: Context?, onItemClick: (Int) -> Unit) : this(null, context, onItemClick as Any?)

    class RowHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /** The positions (in items) of the options matching the query. */
    fun shownPositions(): List<Int> {
        val all = items ?: return emptyList()
        return all.indices.filter { query.isEmpty() || labelOf(all[it]).contains(query, ignoreCase = true) }
    }

    /** Shows only the options whose name contains text (ignoring case and outer spaces). */
    fun filter(text: String?) {
        query = text?.trim().orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownPositions().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val label = TextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        label.setPadding(padding, padding, padding, padding)
        label.textSize = 16f
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(label)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val optionPosition = shownPositions()[position]
        holder.label.text = labelOf(items?.get(optionPosition))
        holder.label.setOnClickListener {
            val cb = callback
            @Suppress("UNCHECKED_CAST")
            if (cb is Function1<*, *>) (cb as (Int) -> Any?)(optionPosition)
            // The questionnaire's dropdown (ObjectAdapter kind 0 around its pick handler) takes the option itself.
            else if (cb is app.gallaza.questionnaire.ObjectAdapter) (cb.delegate as (Any?) -> Any?)(items?.get(optionPosition))
        }
    }

    companion object {
        /** An option's display text: its name when it has one, else its text. */
        @JvmStatic
        fun labelOf(item: Any?): String {
            if (item == null) return ""
            if (item is CharSequence) return item.toString()
            for (getter in arrayOf("getName", "getCountryName", "getTitle", "getLabel")) {
                val method = try { item.javaClass.getMethod(getter) } catch (e: NoSuchMethodException) { null }
                val value = method?.invoke(item)
                if (value != null) return value.toString()
            }
            return item.toString()
        }
    }
}
