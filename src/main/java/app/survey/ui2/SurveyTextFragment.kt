/*
 * Shows a free-text survey question and keeps its text in inputText, which setupInput restores
 * from answerStore under the question id and saveData writes back on every onStop. Edits reach
 * inputText through LambdaAdapter kind 0, which also re-reports validity. A question counts as
 * validly answered when the text has non-whitespace content or the question is optional, the rule
 * used by setupInput, isAnswerValid and the adapter alike. inputView is lateinit, so bindViews
 * must run before setupInput or applyColorScheme.
 */
package app.survey.ui2

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lambdas.SupplierLambdaAdapter
import app.survey.theme.ColorSchemeBase
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoTextInput
import util.StringDefaults
import com.talsano.surveys.R

class SurveyTextFragment : ColorSchemeBase<MicroColorScheme>() {
    /**
     * Resolved on the first read of value and then reused; every id lookup and mandatory check
     * goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    val questionPoint: Lazy<SurveyQuestionSurveyPoint> =
        lazy(SupplierLambdaAdapter(this, 20) as () -> SurveyQuestionSurveyPoint)
    var inputText: String = ""
    lateinit var inputView: MicroTalsanoTextInput

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_text_input, container, false)
    }

    override fun onStop() {
        super.onStop()
        saveData()
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        inputView.a(colorScheme)
    }

    private fun saveData() {
        answerStore().save(
            Bundle().apply { putString(INPUT_TEXT, inputText) },
            questionPoint.value.id,
        )
    }

    override fun setupInput() {
        val savedData = answerStore().load(questionPoint.value.id)
        // With nothing saved for this question, the field starts empty.
        val text = savedData?.getString(INPUT_TEXT) ?: ""
        inputText = text
        inputView.h = LambdaAdapter(this, 0)
        val textView = inputView.f
        val watcher = inputView.g
        textView.removeTextChangedListener(watcher)
        textView.setText(text)
        textView.addTextChangedListener(watcher)

        // requireArguments throws when the fragment has no arguments bundle; the placeholder
        // default is the string resource.
        val hint = StringDefaults.orDefault(requireArguments().getString(TEXT_PLACEHOLDER), getString(R.string.m_placeholder_hint))
        inputView.setInputHint(hint)
        inputView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        inputView.f.clearFocus()

        validationListener?.let {
            val mandatory = questionPoint.value.isMandatory()
            it.onValidationChanged(QuestionValidationState(!inputText.isBlank() || !mandatory, false))
        }
    }

    override fun bindViews(view: View) {
        inputView = view.findViewById(R.id.text_input_view)!!
    }

    /**
     * Blank text, including only whitespace, produces no answer; otherwise one answer carries the
     * text as both answer and content.
     */
    override fun buildAnswers(): List<SurveyAnswer> =
        if (inputText.isBlank()) {
            emptyList()
        } else {
            listOf(
                SurveyAnswer().apply {
                    answer = inputText
                    content = inputText
                },
            )
        }

    override fun isAnswerValid(): Boolean {
        val mandatory = questionPoint.value.isMandatory()
        return QuestionValidationState(!inputText.isBlank() || !mandatory, false).isSuccess
    }

    companion object {
        private const val INPUT_TEXT = "INPUT_TEXT"
        const val TEXT_PLACEHOLDER = "TEXT_PLACEHOLDER"
    }
}
