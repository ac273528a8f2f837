/*
 * Builds a single-choice question in code: a radio group and a hidden comment field, found again
 * by their tags once the base class binds the views. showContent rebuilds the buttons from the
 * point's answers, checks the one whose id was saved in the activity-scoped store for this point,
 * and reuses the saved comment. onStop writes the selection back, so it survives the fragment's
 * view being destroyed. Every pick and every comment edit is reported to the answer callback as a
 * fresh validation state, and a pick also sends the built answer.
 */
package survey.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import survey.common.QuestionFragmentCore

/**
 * The single-choice question: one radio button per answer, and a comment field for the answers
 * that take one. Once an answer has asked for a comment, the answer is never submitted at once.
 */
class PreviewController : QuestionFragmentCore<MicroColorScheme>() {
    /**
     * Once set, it is never cleared, so a later pick of an answer without a comment still reports
     * canSubmit false.
     */
    @JvmField
    var waitForComment: Boolean = false

    /**
     * The picked answer; null until a button is clicked or a saved id matches one of the answers.
     */
    private var selection: ChoiceSelection? = null
    private var choices: RadioGroup? = null
    private var commentField: MicroTalsanoCommentField? = null

    /**
     * Read on first use, so the arguments must be set before the view is shown.
     */
    private val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireNotNull(requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")) { "SURVEY_POINT argument missing" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(RadioGroup(inflater.context).apply { tag = CHOICES_TAG })
        root.addView(MicroTalsanoCommentField(inflater.context).apply { tag = COMMENT_TAG; visibility = View.GONE })
        return root
    }

    override fun bindViews(view: View) {
        choices = view.findViewWithTag(CHOICES_TAG)
        commentField = view.findViewWithTag(COMMENT_TAG)
    }

    override fun showColorScheme(colorScheme: MicroColorScheme) {
        commentField?.a(colorScheme)
    }

    override fun showContent() {
        val group = choices ?: return
        // Keyed by the point id, so each point restores only its own bundle.
        val saved = pointStateStore.restore(surveyPoint.id)
        val comment = saved?.getString(COMMENT_FIELD_TEXT)
        // Cleared first so that showing the content again adds no second set of buttons.
        group.removeAllViews()
        surveyPoint.answers.orEmpty().forEachIndexed { index, answer ->
            val button = RadioButton(group.context)
            button.id = View.generateViewId()
            button.text = answer.possibleAnswer
            colorScheme?.let { button.setTextColor(it.answer) }
            // containsKey is checked because getLong returns 0 for a missing key, which would
            // match an answer whose id is 0.
            if (saved != null && saved.containsKey(SELECTED_ANSWER_ID) && saved.getLong(SELECTED_ANSWER_ID) == answer.id) {
                button.isChecked = true
                selection = ChoiceSelection(answer, answer.addingCommentAvailable, comment)
            }
            // Carries the comment written so far over to the new pick, so switching answers keeps
            // the text.
            button.setOnClickListener { onChoice(ChoiceSelection(answer, answer.addingCommentAvailable, selection?.comment)) }
            group.addView(button)
        }
        commentField?.let { field ->
            field.bindInput(comment.orEmpty()) { text: String ->
                selection = selection?.copy(comment = text)
                answerCallback?.onValidationStateChanged(getValidationState())
            }
            field.visibility = if (selection?.requiresComment == true) View.VISIBLE else View.GONE
        }
        // Reported once when shown, so the point's submit state matches the restored selection.
        answerCallback?.onValidationStateChanged(getValidationState())
    }

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        selection?.let {
            bundle.putLong(SELECTED_ANSWER_ID, it.answer.id)
            // Skipped when nothing is picked; the empty bundle then replaces any earlier one for
            // this point.
            bundle.putString(COMMENT_FIELD_TEXT, it.comment)
        }
        pointStateStore.save(bundle, surveyPoint.id)
    }

    private fun onChoice(choice: ChoiceSelection) {
        selection = choice
        commentField?.visibility = if (choice.requiresComment) View.VISIBLE else View.GONE
        if (choice.requiresComment) {
            waitForComment = true
        }
        answerCallback?.onValidationStateChanged(getValidationState())
        answerCallback?.onAnswerSelected(createAnswer(choice), !waitForComment)
    }

    /**
     * Valid once an answer is picked, or always when the question is optional; a mandatory comment
     * must be written when the picked answer takes one.
     */
    fun getValidationState(): QuestionValidationState {
        val settings = surveyPoint.settings
        val mandatory = settings?.mandatory == true
        val current = selection
        val commentValid = !(current?.requiresComment == true && settings?.isCommentMandatory == true) ||
            !current?.comment.isNullOrBlank()
        // Example: a mandatory question with no pick gives valid false. Picking an answer that
        // takes a comment, when comments are mandatory and the field is blank, also gives false.
        // The second flag is true only for a mandatory question where no pick has yet asked for a
        // comment.
        return QuestionValidationState((current != null || !mandatory) && commentValid, mandatory && !waitForComment)
    }

    companion object {
        private const val CHOICES_TAG = "choices"
        private const val COMMENT_TAG = "comment"
        private const val SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID"
        private const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"

        /** The picked answer's id and text, with its comment when one was written. */
        @JvmStatic
        fun createAnswer(selection: ChoiceSelection): SurveyAnswer = SurveyAnswer().apply {
            questionAnswerId = selection.answer.id
            answer = selection.answer.possibleAnswer
            // The comment is dropped when it is blank, or when the picked answer takes no comment,
            // even if text was typed for an earlier answer.
            comment = selection.comment?.takeIf { it.isNotBlank() && selection.requiresComment }
        }
    }
}
