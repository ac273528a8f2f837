/*
 * Shows one numerical rating question and reports its selection and optional comment to the answer
 * listener. After bindViews finds the picker, buildView restores any selection and comment text
 * saved for this question id. It then hands the view its state and a comment callback. onStart and
 * onStop register and clear the click listener, and onStop saves the current state under the same
 * keys buildView reads. Every selection or comment edit goes through validateAnswer again and
 * submits the result, so validity always reflects the latest state.
 */
package survey.numerical.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.numerical.micro.MicroNumericalView
import kotlinx.coroutines.launch
import ui.theme.ColorSchemeHolder
import util.StringDefaults

internal class NumericalQuestionFragment : ColorSchemeHolder<MicroColorScheme>(),
    NumericalQuestionContract {

    /**
     * Assigned in bindViews, so bindViews must run before buildView, onStart, onStop or validation
     * touch it.
     */
    lateinit var numericalView: MicroNumericalView
    /**
     * Holds the latest comment text. buildView restores it, onCommentChanged updates it and onStop
     * saves it.
     */
    @JvmField var commentText: String = ""

    /**
     * Resolved on first access from this fragment and then reused for the rest of its life.
     */
    val surveyQuestion: SurveyQuestionSurveyPoint by lazy {
        QuestionHelper.getQuestion(this)
    }

    /**
     * True when at least one answer allows a comment, which makes comments a property of the whole
     * question.
     */
    fun isCommentAvailable(): Boolean {
        return surveyQuestion.answers.any { it.addingCommentAvailable }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_numerical_question, container, false)
    }

    override fun onStart() {
        super.onStart()
        numericalView.setOnItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        // The answer id is stored only when something is selected. A missing key makes buildView
        // restore no selection, while the comment is always stored, even when empty.
        val bundle = Bundle()

        numericalView.selectedAnswer?.let {
            bundle.putLong(SELECTED_ANSWER_ID, it.id)
        }
        bundle.putString(COMMENT_FIELD_TEXT, commentText)
        viewStateStore().saveViewStateBundle(bundle, surveyQuestion.id)
        numericalView.setOnItemClickListener(null)
    }

    private fun onCommentChanged(text: String) {
        commentText = text
        // Revalidates on every edit so a mandatory comment becomes valid as soon as non-blank text
        // appears.
        answerListener.submitValidation(validateAnswer())
    }

    override fun setColorSchemeToViews(colorScheme: MicroColorScheme) {
        numericalView.run {
            b = colorScheme
            d.setTextColor(colorScheme.answer)
            e.setTextColor(colorScheme.answer)
            f.a(colorScheme)
        }
    }

    override fun buildView() {
        val savedState = viewStateStore().loadViewStateBundle(surveyQuestion.id)
        val answers = surveyQuestion.answers.orEmpty()
        // For example, a saved id of 7 restores the answer with id 7. If no current answer has
        // that id, the selection is null.
        val selectedAnswer: QuestionPointAnswer? = if (savedState != null && savedState.containsKey(SELECTED_ANSWER_ID)) {
            answers.firstOrNull { it.id == savedState.getLong(SELECTED_ANSWER_ID) }
        } else {
            null
        }
        // A missing bundle or key falls back to an empty comment.
        commentText = savedState?.getString(COMMENT_FIELD_TEXT) ?: ""
        val commentHint = StringDefaults.orDefault(
            requireArguments().getString(COMMENT_HINT),
            getString(R.string.survey_comment_hint)
        )


        val viewState = MicroNumericalViewState(
            isRtlLocale = resources.getBoolean(R.bool.survey_is_rtl_locale),
            question = surveyQuestion,
            selectedAnswer = selectedAnswer,
            commentHint = commentHint,
            commentText = commentText
        )
        numericalView.a(viewState, ::onCommentChanged)
        // Submits an initial state so the listener knows validity before any interaction.
        answerListener.submitValidation(validateAnswer())
    }

    override fun bindViews(rootView: View) {
        numericalView = rootView.findViewById(R.id.questionNumberPicker)!!
    }

    override fun isAnswerValid(): Boolean {
        return validateAnswer().isSuccess
    }

    override fun getAnswers(): List<SurveyAnswer> {
        // Yields a list of zero or one answer.
        return numericalView.selectedAnswer?.let {
            buildSurveyAnswer(it)
        }?.let {
            listOf(it)
        } ?: emptyList()
    }

    fun buildSurveyAnswer(answer: QuestionPointAnswer): SurveyAnswer {
        // Whitespace-only text such as "  " becomes null, and so does any text when no answer
        // allows comments.
        val answerComment: String? = commentText.takeIf { it.isNotBlank() && isCommentAvailable() }
        return SurveyAnswer().apply {
            questionAnswerId = answer.id
            this.answer = answer.possibleAnswer
            comment = answerComment
        }
    }

    fun validateAnswer(): QuestionValidationState {
        // The cast assumes numerical settings and throws for any other settings type. A null
        // mandatory flag counts as false below.
        val settings = surveyQuestion.settings as SurveyPointNumericalSettings
        val hasSelectedAnswer = numericalView.selectedAnswer != null
        val hasCommentText = commentText.isNotBlank()
        val isQuestionMandatory = settings.mandatory == true
        val isCommentMandatory = settings.isCommentMandatory == true

        val isAnswerValid = hasSelectedAnswer || !isQuestionMandatory
        val isCommentVisible = isCommentAvailable() && hasSelectedAnswer
        // Example: comments available, an answer selected, the comment mandatory and the text
        // blank give a visible comment that must be filled in, so the answer is invalid.
        val isCommentValid = !(isCommentVisible && isCommentMandatory) || hasCommentText

        // The second flag is true only for a mandatory question whose comment field is not shown.
        return QuestionValidationState(
            isAnswerValid && isCommentValid,
            isQuestionMandatory && !isCommentVisible
        )
    }

    override fun onAnswerSelected(answer: QuestionPointAnswer) {
        if (isCommentAvailable()) {
            // Launched in the view's lifecycle scope, so the work is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                numericalView.b()
            }
        }
        answerListener.submitValidation(validateAnswer())
        // Validation is submitted before the answer, and the flag is false whenever a comment may
        // still be added.
        answerListener.submitAnswer(buildSurveyAnswer(answer), !isCommentAvailable())
    }

    /**
     * These keys connect onStop's saved bundle to buildView and read the hint from the fragment
     * arguments.
     */
    private companion object {
        const val SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID"
        const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
        const val COMMENT_HINT = "COMMENT_HINT"
    }
}
