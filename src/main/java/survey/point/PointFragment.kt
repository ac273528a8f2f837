package survey.point

import androidx.fragment.app.Fragment
import app.styles.StyleBase
import app.survey.points.BasePointHandler
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import multiplequestion.MultipleChoiceFragment
import question.BaseShapeFragment
import question.QuestionFragment
import survey.choice.ChoiceFragment

/**
 * A point's question fragment as the submit action reads it: whether its input is valid (a required point
 * needs an answer) and its answers. The question fragments stand on several bases, each answering under its
 * own names; a fragment that only reports its state (CTA, ...) is read from what it reported to its handler.
 */
class PointFragment(private val fragment: Fragment, private val handler: BasePointHandler) {
    fun isReady(): Boolean = when (fragment) {
        is BaseShapeFragment<*> -> fragment.isValid()
        is point.PointFragment<*> -> fragment.isAnswerValid()
        is survey.PointFragment<*> -> fragment.isAnswerValid()
        is StyleBase<*> -> fragment.isAnswerValid()
        is app.survey.matrix.QuestionFragment<*> -> fragment.isAnswerValid()
        is QuestionFragment<*> -> fragment.validateFields()
        else -> handler.validation?.isSuccess == true
    }

    fun collectAnswers(): List<SurveyAnswer> = when (fragment) {
        is BaseShapeFragment<*> -> fragment.collectAnswers().filterNotNull()
        is point.PointFragment<*> -> fragment.collectAnswers() ?: emptyList()
        is survey.PointFragment<*> -> fragment.getAnswers()
        is StyleBase<*> -> fragment.buildAnswers()
        is ChoiceFragment -> fragment.collectAnswers()
        is MultipleChoiceFragment -> fragment.collectAnswers()
        is app.survey.matrix.QuestionFragment<*> -> fragment.collectAnswers()
        is QuestionFragment<*> -> fragment.collectAnswers()
        else -> listOfNotNull(handler.lastAnswer)
    }
}
