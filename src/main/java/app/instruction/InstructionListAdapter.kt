/*
 * Shows a list of strings in a RecyclerView, one full-width TextView row per string, in list
 * order. The adapter reads whichever list it currently holds, and submit replaces that list.
 */
package app.instruction

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The instruction screen's list: one line of text per instruction, in order. */
class InstructionListAdapter(private var instructions: List<String> = emptyList()) :
    RecyclerView.Adapter<InstructionListAdapter.InstructionViewHolder>() {

    class InstructionViewHolder(@JvmField val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Replaces the shown instructions. */
    fun submit(items: List<String>) {
        instructions = items
        /**
         * This triggers a full rebind of every row because no diff is computed. The list reference
         * is kept as given, so the caller's later edits appear only after another notify.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        val textView = TextView(parent.context)
        // The TextView is built in code without a layout file, so its params are set here;
        // MATCH_PARENT makes each line span the list's width.
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return InstructionViewHolder(textView)
    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        holder.textView.text = instructions[position]
    }

    override fun getItemCount(): Int = instructions.size
}
