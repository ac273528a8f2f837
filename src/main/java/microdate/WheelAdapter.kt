/*
 * Supplies one date wheel's rows from a list of strings, each built in code as a plain TextView.
 */
package microdate

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/** One wheel's rows: each item a centred line of text in the scheme's answer colour. */
class WheelAdapter(private val colorScheme: MicroColorScheme) : RecyclerView.Adapter<WheelAdapter.ItemHolder>() {
    /**
     * Null until assigned; getItemCount then reports zero rows, so nothing is bound.
     */
    var items: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val text = TextView(parent.context)
        // Every row fills the wheel's width and takes its height from talsano_wheel_item_height,
        // giving all rows the same height.
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            parent.resources.getDimensionPixelSize(R.dimen.talsano_wheel_item_height),
        )
        text.gravity = Gravity.CENTER
        text.setTextColor(colorScheme.answer)
        return ItemHolder(text)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // The !! holds because a null list reports no rows to bind.
        holder.text.text = items!![position]
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
