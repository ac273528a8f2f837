/*
 * Shows a date question and turns the wheels' date plus an optional comment into one answer.
 * showContent restores the saved date and comment for this point's id from pointStateStore and
 * binds them to the date view; onStop writes what is shown back under the same id, so the answer
 * survives leaving and returning. collectAnswers and getValidationState read that same state.
 */
package survey.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.survey.ui.DelegatingFunction
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.date.micro.MicroDateView
import microdate.DateQuestionContract
import survey.common.QuestionFragmentCore
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date question: the micro date view's day, month and year wheels and, when the question takes
 * one, a comment field. The wheels always hold a date (today, or the one restored); it is sent as
 * yyyy-MM-dd.
 */
class ChoiceFragment : QuestionFragmentCore<MicroColorScheme>() {
    @JvmField
    var commentText: String = ""

    /**
     * The restored date as yyyy-MM-dd text, used when the date view is not bound.
     */
    private var picked: String? = null
    private var dateView: MicroDateView? = null

    /**
     * Read on first use; throws if the fragment was created without a SURVEY_POINT argument.
     */
    private val surveyPoint: SurveyQuestionSurveyPoint by lazy {
        requireNotNull(requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")) { "SURVEY_POINT argument missing" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_date_question, container, false)

    override fun bindViews(view: View) {
        // Found by tag, so it stays null when the layout has no view with that tag; every later
        // use checks for null.
        dateView = view.findViewWithTag(DATE_VIEW_TAG)
    }

    override fun showColorScheme(colorScheme: MicroColorScheme) {
        dateView?.setupView(colorScheme)
        // The mask clears the top three alpha bits, so the divider's alpha is at most 0x1F of
        // 0xFF: the answer colour drawn faintly.
        dateView?.wheelDivider?.setBackgroundColor(colorScheme.answer and 0x1FFFFFFF)
    }

    override fun showContent() {
        val saved = pointStateStore.restore(surveyPoint.id)
        picked = saved?.getString(SELECTED_DATE)
        commentText = saved?.getString(COMMENT_FIELD_TEXT) ?: ""
        // Locale.US keeps the yyyy-MM-dd parsing independent of the device locale.
        dateView?.bind(
            DateQuestionContract(
                picked?.let { SimpleDateFormat(DATE_FORMAT, Locale.US).parse(it) },
                null,
                getString(R.string.talsano_comment_hint),
                isCommentAvailable(),
                commentText,
            ),
            DelegatingFunction(1, this, ChoiceFragment::class.java, "onCommentChanged", "onCommentChanged(Ljava/lang/String;)V", 0, 3),
        )
        answerCallback?.onValidationStateChanged(getValidationState())
    }

    /** The date the wheels show. */
    private fun shownDate(): String? = dateView?.let { SimpleDateFormat(DATE_FORMAT, Locale.US).format(it.getCalendar().time) } ?: picked

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        // Saved from the wheels rather than from picked, so a date changed since restoring is
        // kept.
        bundle.putString(SELECTED_DATE, shownDate())
        bundle.putString(COMMENT_FIELD_TEXT, commentText)
        pointStateStore.save(bundle, surveyPoint.id)
    }

    private fun isCommentAvailable(): Boolean = surveyPoint.answers.orEmpty().any { it.addingCommentAvailable }

    /** The wheels always hold a date; a mandatory comment must be written. */
    fun getValidationState(): QuestionValidationState {
        val settings = surveyPoint.settings
        // Example: a commentable answer with a mandatory comment and a blank text gives false;
        // when no answer allows comments the mandatory flag is ignored.
        val commentValid = !(isCommentAvailable() && settings?.isCommentMandatory == true) || commentText.isNotBlank()
        return QuestionValidationState(commentValid, false)
    }

    /** The date the wheels show. */
    fun collectAnswers(): List<SurveyAnswer> {
        // Empty only when neither the view nor a restored date supplies a date.
        val date = shownDate() ?: return emptyList()
        return listOf(SurveyAnswer().apply {
            answer = date
            content = date
            // A blank comment, or one on a question without a comment field, is sent as null.
            comment = commentText.takeIf { it.isNotBlank() && isCommentAvailable() }
        })
    }

    private companion object {
        const val DATE_VIEW_TAG = "date_view"
        const val DATE_FORMAT = "yyyy-MM-dd"
        const val SELECTED_DATE = "SELECTED_DATE"
        const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
    }
}
