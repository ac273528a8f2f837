/*
 * Shows one shape per answer and marks the picked one. Each bind asks the subclass's isFilled
 * whether to draw the filled or the outline symbol, colours it from the scheme, and sets a click
 * handler that stores the answer, redraws every item and then tells clickListener. The selection
 * is matched by answer id in selectedIndex.
 */
package shape

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * Shows one shape per answer and keeps the picked one. Picking a shape marks it and tells
 * [clickListener].
 */
abstract class ShapeAdapter(
    protected val answers: List<QuestionPointAnswer>,
    protected val colorScheme: MicroColorScheme?,
    shape: String?,
) : RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>() {
    var selectedAnswer: QuestionPointAnswer? = null
    var clickListener: ShapeItemClickListener? = null

    /**
     * The first symbol is the filled form, the second the outline. The shape name is matched
     * case-insensitively, and null or unknown names give circles.
     */
    private val symbols: Pair<String, String> = when (shape?.lowercase()) {
        "star" -> "\u2605" to "\u2606"
        "heart" -> "\u2665" to "\u2661"
        else -> "\u25CF" to "\u25CB"
    }

    class ShapeViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /** Whether the shape at [position] is drawn filled for the current selection. */
    protected abstract fun isFilled(position: Int): Boolean

    /** Sizes the new item view. */
    protected abstract fun styleItem(label: TextView)

    /** The text beside the shape, if any. */
    protected open fun itemText(answer: QuestionPointAnswer): String = ""

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShapeViewHolder {
        val label = TextView(parent.context)
        label.gravity = Gravity.CENTER
        label.typeface = Typeface.DEFAULT_BOLD
        // This runs once per created view, not on each bind, so sizing must not depend on the
        // answer.
        styleItem(label)
        return ShapeViewHolder(label)
    }

    override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {
        val answer = answers[position]
        val filled = isFilled(position)
        holder.label.text = (if (filled) symbols.first else symbols.second) + itemText(answer)
        colorScheme?.let { holder.label.setTextColor(if (filled) it.button else it.answer) }
        holder.label.setOnClickListener {
            selectedAnswer = answer
            // Every item is redrawn because picking one changes the fill of others, for example
            // all earlier shapes in the grid.
            notifyDataSetChanged()
            clickListener?.onAnswerSelected(answer)
        }
    }

    /**
     * This is -1 when nothing is picked or the id is not in the list, so no position is filled.
     * With ids 5, 7, 9 and 7 picked, it is 1.
     */
    protected fun selectedIndex(): Int = selectedAnswer?.let { s -> answers.indexOfFirst { it.id == s.id } } ?: -1
}
