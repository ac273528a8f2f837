package app.ui.click

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The SDK's plain selectable list: one text row per option (countries, providers, locales,
 * answer choices). A row tap hands the row's position to the callback when it is a function;
 * other callbacks are kept for the screens that read them back (callback, data).
 */
class OptionListAdapter(
    items: List<*>?,
    @JvmField var data: Any?,
    @JvmField var callback: Any?,
) : RecyclerView.Adapter<OptionListAdapter.RowHolder>() {

    /** The options shown, in order; options and items are the same list. */
    @JvmField
    var items: List<*>? = items

    var options: List<*>?
        get() = items
        set(value) { items = value }

    /** A list filled later (options/items), with a context and a click callback. */
    constructor(context: Context?, callback: Any?) : this(null, context, callback)

    /** A list filled later whose rows report their position. */
    constructor(context: Context?, onItemClick: (Int) -> Unit) : this(null, context, onItemClick as Any?)

    class RowHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val label = TextView(parent.context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        label.setPadding(padding, padding, padding, padding)
        label.textSize = 16f
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(label)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.label.text = labelOf(items?.get(position))
        holder.label.setOnClickListener {
            val cb = callback
            @Suppress("UNCHECKED_CAST")
            if (cb is Function1<*, *>) (cb as (Int) -> Any?)(holder.bindingAdapterPosition)
        }
    }

    companion object {
        /** An option's display text: its name when it has one, else its text. */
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
