package shape

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * Shapes in one row, each [itemSize] pixels square. As on a rating scale, every shape up to the
 * picked one is drawn filled.
 */
class GridShapeAdapter(
    answers: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme?,
    shape: String?,
    private val itemSize: Int,
) : ShapeAdapter(answers, colorScheme, shape) {
    override fun isFilled(position: Int): Boolean = position <= selectedIndex()

    override fun styleItem(label: TextView) {
        label.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemSize * 0.6f)
    }
}
