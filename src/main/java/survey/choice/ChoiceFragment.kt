package survey.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import survey.common.QuestionFragmentCore
import java.util.Locale

/**
 * The date question: a date picker and, when the question takes one, a comment field. The date
 * counts as answered once it has been changed or restored; it is sent as yyyy-MM-dd.
 */
class ChoiceFragment : QuestionFragmentCore<MicroColorScheme>() {
    @JvmField
    var commentText: String = ""

    private var picked: String? = null
    private var picker: DatePicker? = null
    private var commentField: MicroTalsanoCommentField? = null

    private val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireNotNull(requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")) { "SURVEY_POINT argument missing" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(DatePicker(inflater.context).apply { tag = PICKER_TAG })
        root.addView(MicroTalsanoCommentField(inflater.context).apply { tag = COMMENT_TAG })
        return root
    }

    override fun bindViews(view: View) {
        picker = view.findViewWithTag(PICKER_TAG)
        commentField = view.findViewWithTag(COMMENT_TAG)
    }

    override fun showColorScheme(colorScheme: MicroColorScheme) {
        commentField?.a(colorScheme)
    }

    override fun showContent() {
        val saved = pointStateStore.restore(surveyPoint.id)
        picked = saved?.getString(SELECTED_DATE)
        commentText = saved?.getString(COMMENT_FIELD_TEXT) ?: ""
        picker?.let { datePicker ->
            val parts = picked?.split("-")?.mapNotNull { it.toIntOrNull() }
            if (parts != null && parts.size == 3) {
                datePicker.updateDate(parts[0], parts[1] - 1, parts[2])
            }
            datePicker.setOnDateChangedListener { _, year, month, day ->
                picked = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                answerCallback?.onValidationStateChanged(getValidationState())
            }
        }
        commentField?.let { field ->
            field.bindInput(commentText) { text: String ->
                commentText = text
                answerCallback?.onValidationStateChanged(getValidationState())
            }
            field.visibility = if (isCommentAvailable()) View.VISIBLE else View.GONE
        }
        answerCallback?.onValidationStateChanged(getValidationState())
    }

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        bundle.putString(SELECTED_DATE, picked)
        bundle.putString(COMMENT_FIELD_TEXT, commentText)
        pointStateStore.save(bundle, surveyPoint.id)
    }

    private fun isCommentAvailable(): Boolean = surveyPoint.answers.orEmpty().any { it.addingCommentAvailable }

    /** Valid once a date is picked, or always when optional; a mandatory comment must be written. */
    fun getValidationState(): QuestionValidationState {
        val settings = surveyPoint.settings
        val mandatory = settings?.mandatory == true
        val commentValid = !(isCommentAvailable() && settings?.isCommentMandatory == true) || commentText.isNotBlank()
        return QuestionValidationState((picked != null || !mandatory) && commentValid, false)
    }

    /** The picked date, or no answer when none was picked. */
    fun collectAnswers(): List<SurveyAnswer> {
        val date = picked ?: return emptyList()
        return listOf(SurveyAnswer().apply {
            answer = date
            content = date
            comment = commentText.takeIf { it.isNotBlank() && isCommentAvailable() }
        })
    }

    private companion object {
        const val PICKER_TAG = "date_picker"
        const val COMMENT_TAG = "date_comment"
        const val SELECTED_DATE = "SELECTED_DATE"
        const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
    }
}
