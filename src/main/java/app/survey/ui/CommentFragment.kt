/*
 * Shows a CSAT question, restores its picked answer and comment, and reports changes to
 * answerCallback. showContent reads the bundle saved under the point id, rebuilds
 * SurveyAnswerAdapter with the restored pick, and wires clicks and comment input back to this
 * fragment. onStop writes the current pick and comment under the same id. A click reports the
 * validation state first and the answer second, and reveals the comment field through
 * ShowCommentJob when comments are allowed.
 */
package app.survey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.csat.micro.MicroCsatView
import kotlinx.coroutines.launch
import microcsat.AnswerClickListener
import survey.common.QuestionFragmentCore

/**
 * The CSAT question: its answers in a list, and a comment field that opens once an answer is
 * picked if any answer takes a comment. Selection and comment are kept per point id.
 */
internal class CommentFragment : QuestionFragmentCore<MicroColorScheme>(), AnswerClickListener {
    /**
     * Set in bindViews; reading it earlier throws, and ShowCommentJob reads it too.
     */
    lateinit var csatView: MicroCsatView

    @JvmField
    var commentText: String = ""

    private val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireNotNull(requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")) { "SURVEY_POINT argument missing" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.micro_fragment_csat, container, false)

    override fun bindViews(view: View) {
        csatView = view.findViewById(R.id.csatView)!!
    }

    override fun showColorScheme(colorScheme: MicroColorScheme) {
        csatView.colorScheme = colorScheme
        csatView.commentField.a(colorScheme)
    }

    override fun showContent() {
        val saved = pointStateStore.restore(surveyPoint.id)
        val answers = surveyPoint.answers.orEmpty()
        // The containsKey check is needed because getLong gives 0 for a missing key, which would
        // match an answer whose id is 0.
        val selected = if (saved != null && saved.containsKey(SELECTED_ANSWER_ID)) {
            answers.firstOrNull { it.id == saved.getLong(SELECTED_ANSWER_ID) }
        } else {
            null
        }
        commentText = saved?.getString(COMMENT_FIELD_TEXT) ?: ""
        val adapter = SurveyAnswerAdapter(answers, colorScheme)
        selected?.let { adapter.selectAnswer(it) }
        csatView.adapter = adapter
        csatView.setOnItemClickListener(this)
        // Each edit re-reports validation, so a mandatory comment turns submit on as soon as it is
        // no longer blank.
        csatView.commentField.bindInput(commentText) { text: String ->
            commentText = text
            answerCallback?.onValidationStateChanged(getValidationState())
        }
        // The field opens here only for a restored pick; otherwise it waits for a click to reveal
        // it.
        csatView.commentField.visibility = if (isCommentEnabled() && selected != null) View.VISIBLE else View.GONE
        answerCallback?.onValidationStateChanged(getValidationState())
    }

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        csatView.getSelectedAnswer()?.let { bundle.putLong(SELECTED_ANSWER_ID, it.id) }
        bundle.putString(COMMENT_FIELD_TEXT, commentText)
        pointStateStore.save(bundle, surveyPoint.id)
    }

    override fun onAnswerClick(answer: QuestionPointAnswer) {
        if (isCommentEnabled()) {
            // Launched in the view's lifecycle scope, so the job is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { ShowCommentJob(this@CommentFragment, null).invoke(this) }
        }
        // The state is reported before the answer because BasePointHandler.onAnswerSelected reads
        // the stored state's hide-submit flag, so that state must be current first.
        answerCallback?.onValidationStateChanged(getValidationState())
        // canSubmit is false whenever a comment may be added, so the handler does not submit
        // before the comment is written.
        answerCallback?.onAnswerSelected(createAnswer(answer), !isCommentEnabled())
    }

    /** True when any answer takes a comment. */
    fun isCommentEnabled(): Boolean = surveyPoint.answers.orEmpty().any { it.addingCommentAvailable }

    /**
     * Valid once an answer is picked, or always when the question is optional; a mandatory comment
     * must be written once the field is shown.
     */
    fun getValidationState(): QuestionValidationState {
        val settings = surveyPoint.settings
        val mandatory = settings?.mandatory == true
        val hasAnswer = csatView.getSelectedAnswer() != null
        val commentShown = isCommentEnabled() && hasAnswer
        // Example: with a mandatory comment, an answer picked and blank text, commentShown is
        // true, so commentValid is false and the first flag is false. With no answer picked, the
        // comment check passes.
        val commentValid = !(commentShown && settings?.isCommentMandatory == true) || commentText.isNotBlank()
        return QuestionValidationState((hasAnswer || !mandatory) && commentValid, mandatory && !commentShown)
    }

    fun createAnswer(answer: QuestionPointAnswer): SurveyAnswer = SurveyAnswer().apply {
        questionAnswerId = answer.id
        this.answer = answer.possibleAnswer
        // The comment is null when the text is blank or when no answer takes comments.
        comment = commentText.takeIf { it.isNotBlank() && isCommentEnabled() }
    }

    private companion object {
        const val SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID"
        const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
    }
}
