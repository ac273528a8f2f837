package micronumerical

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * The numbers as full-width rows. Since the list has no edge labels, the first row carries the
 * settings' left text and the last row the right text.
 */
class ExtendedNumericalAnswerAdapter(
    answers: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme?,
    private val settings: SurveyPointNumericalSettings?,
) : NumericalAnswerAdapter(answers, colorScheme) {
    override fun styleCell(cell: TextView) {
        cell.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cell.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    override fun cellText(position: Int): String {
        val edge = when (position) {
            0 -> settings?.leftText
            answers.size - 1 -> settings?.rightText
            else -> null
        }
        val number = super.cellText(position)
        return if (edge.isNullOrBlank()) number else "$number  $edge"
    }
}
