package multiplequestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.QuestionFragmentCore

/**
 * The multiple-choice question: one check box per answer; every checked answer is sent, in the
 * order of the answers. The checked ids are kept per point id.
 */
class MultipleChoiceFragment : QuestionFragmentCore<MicroColorScheme>() {
    private val checked = LinkedHashSet<Long>()
    private var choices: LinearLayout? = null

    private val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireNotNull(requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")) { "SURVEY_POINT argument missing" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun bindViews(view: View) {
        choices = view as LinearLayout
    }

    /** The boxes are built, in the scheme's answer colour, by [showContent]. */
    override fun showColorScheme(colorScheme: MicroColorScheme) = Unit

    override fun showContent() {
        val group = choices ?: return
        checked.clear()
        pointStateStore.restore(surveyPoint.id)?.getLongArray(SELECTED_ANSWER_IDS)?.let { ids -> checked.addAll(ids.toList()) }
        group.removeAllViews()
        for (answer in surveyPoint.answers.orEmpty()) {
            val box = CheckBox(group.context)
            box.text = answer.possibleAnswer
            colorScheme?.let { box.setTextColor(it.answer) }
            box.isChecked = answer.id in checked
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(answer.id) else checked.remove(answer.id)
                answerCallback?.onValidationStateChanged(getValidationState())
            }
            group.addView(box)
        }
        answerCallback?.onValidationStateChanged(getValidationState())
    }

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        bundle.putLongArray(SELECTED_ANSWER_IDS, checked.toLongArray())
        pointStateStore.save(bundle, surveyPoint.id)
    }

    /** Valid once an answer is checked, or always when the question is optional. */
    fun getValidationState(): QuestionValidationState {
        val mandatory = surveyPoint.isMandatory
        return QuestionValidationState(checked.isNotEmpty() || !mandatory, false)
    }

    /** One answer per checked answer, in the order of the question's answers. */
    fun collectAnswers(): List<SurveyAnswer> = surveyPoint.answers.orEmpty().filter { it.id in checked }.map {
        SurveyAnswer().apply {
            questionAnswerId = it.id
            answer = it.possibleAnswer
        }
    }

    private companion object {
        const val SELECTED_ANSWER_IDS = "SELECTED_ANSWER_IDS"
    }
}
