/*
 * Lays the numbers out as small square cells, changing only the shared adapter's sizing step.
 */
package micronumerical

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * The numbers in one row of 40 dp square cells.
 */
class CompactNumericalAnswerAdapter(
    answers: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme?,
) : NumericalAnswerAdapter(answers, colorScheme) {
    override fun styleCell(cell: TextView) {
        // Converts 40 dp to pixels for the screen's density, e.g. 120 px at density 3, truncated
        // to an int.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, cell.resources.displayMetrics).toInt()
        cell.layoutParams = ViewGroup.LayoutParams(size, size)
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }
}
