package shape

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * Shapes in a list, one row per answer with the answer's text beside its shape. Only the picked
 * row is drawn filled. [settings] is kept for the scale's end texts.
 */
class ShapeListAdapter(
    answers: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme?,
    shape: String?,
    val settings: SurveyPointShapeSettings?,
) : ShapeAdapter(answers, colorScheme, shape) {
    override fun isFilled(position: Int): Boolean = position == selectedIndex()

    override fun styleItem(label: TextView) {
        label.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    override fun itemText(answer: QuestionPointAnswer): String = "  " + (answer.possibleAnswer ?: "")
}
