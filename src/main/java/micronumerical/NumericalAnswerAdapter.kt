/*
 * Creates one centred TextView per answer, lets subclasses size it and change its text, and tracks
 * one selected answer. A click selects the cell, redraws every cell, then tells the listener.
 */
package micronumerical

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import survey.numerical.ui.NumericalQuestionContract

/**
 * Shows one cell per number and keeps the picked one, which is drawn in the button colour.
 * Picking a cell tells [clickListener].
 */
abstract class NumericalAnswerAdapter(
    protected val answers: List<QuestionPointAnswer>,
    protected val colorScheme: MicroColorScheme?,
) : RecyclerView.Adapter<NumericalAnswerAdapter.CellHolder>() {
    var selectedAnswer: QuestionPointAnswer? = null
        private set
    var clickListener: NumericalQuestionContract? = null

    class CellHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)

    fun selectAnswer(answer: QuestionPointAnswer) {
        selectedAnswer = answer
        /**
         * Rebinds every cell, because both the old and the new selection change colour.
         */
        notifyDataSetChanged()
    }

    /** Sizes the new cell. */
    protected abstract fun styleCell(cell: TextView)

    /**
     * A null answer text shows as an empty cell.
     */
    protected open fun cellText(position: Int): String = answers[position].possibleAnswer.orEmpty()

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val cell = TextView(parent.context)
        cell.gravity = Gravity.CENTER
        styleCell(cell)
        return CellHolder(cell)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val answer = answers[position]
        // Matches by id, so a separate answer object with the same id counts as selected.
        val selected = selectedAnswer?.id == answer.id
        holder.cell.text = cellText(position)
        // Without a scheme the text keeps its default colour, though isSelected still follows the
        // selection.
        colorScheme?.let { holder.cell.setTextColor(if (selected) it.button else it.answer) }
        holder.cell.isSelected = selected
        // The listener is replaced on each bind, so it always refers to the answer now at this
        // position.
        holder.cell.setOnClickListener {
            selectAnswer(answer)
            clickListener?.onAnswerSelected(answer)
        }
    }
}
