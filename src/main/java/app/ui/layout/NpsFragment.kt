/*
 * Shows an NPS question as eleven tappable score cells from 0 to 10, with a left and a right end
 * text and a comment field that starts hidden. onCreateView builds the views with string tags, and
 * bindViews finds them again by those tags. showContent restores the score and comment that onStop
 * saved under the point's id. A score tap redraws the scale, launches NpsCommentJob to reveal the
 * comment field when a comment is asked for, and reports validation and an answer to
 * answerCallback. Each comment edit updates the text and sends the picked score's answer again.
 */
package app.ui.layout

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.launch
import survey.common.QuestionFragmentCore

/**
 * The NPS question: a 0 to 10 scale, its end texts, and a comment field that opens once a score is
 * picked if the settings ask for a comment. Selection and comment are kept per point id.
 */
class NpsFragment : QuestionFragmentCore<MicroColorScheme>() {
    /**
     * Read on first use from the SURVEY_POINT argument; when the argument is missing,
     * requireNotNull throws IllegalArgumentException.
     */
    @JvmField
    val surveyPoint: Lazy<SurveyNpsSurveyPoint> = lazy {
        requireNotNull(requireArguments().getParcelable<SurveyNpsSurveyPoint>("SURVEY_POINT")) { "SURVEY_POINT argument missing" }
    }

    /**
     * The comment written so far. showContent restores it, onStop saves it, and createAnswer sends
     * it when a comment is asked for.
     */
    @JvmField
    var commentText: String = ""

    /**
     * Public so that NpsCommentJob can reveal it; it stays null until bindViews finds it.
     */
    @JvmField
    var commentField: MicroTalsanoCommentField? = null

    private var scale: LinearLayout? = null
    private var leftLabel: TextView? = null
    private var rightLabel: TextView? = null
    /**
     * The picked score, or null before any pick; it sets the cell colours, whether the comment is
     * shown, and validation.
     */
    private var selected: TalsanoNpsAnswerOption? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // bindViews finds this row and the views below by their tags, so they need no ids.
        row.tag = SCALE_TAG
        root.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val labels = LinearLayout(context)
        val left = TextView(context).apply { gravity = Gravity.START; tag = LEFT_TAG }
        val right = TextView(context).apply { gravity = Gravity.END; tag = RIGHT_TAG }
        labels.addView(left, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        labels.addView(right, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(labels, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val comment = MicroTalsanoCommentField(context)
        comment.tag = COMMENT_TAG
        // Kept hidden until a score is picked and the settings ask for a comment.
        comment.visibility = View.GONE
        root.addView(comment, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun bindViews(view: View) {
        scale = view.findViewWithTag(SCALE_TAG)
        leftLabel = view.findViewWithTag(LEFT_TAG)
        rightLabel = view.findViewWithTag(RIGHT_TAG)
        commentField = view.findViewWithTag(COMMENT_TAG)
    }

    override fun showColorScheme(colorScheme: MicroColorScheme) {
        leftLabel?.setTextColor(colorScheme.answer)
        rightLabel?.setTextColor(colorScheme.answer)
        commentField?.a(colorScheme)
        // The scale is redrawn because its cell colours come from the colour scheme.
        renderScale()
    }

    override fun showContent() {
        val point = surveyPoint.value
        val saved = pointStateStore.restore(point.id)
        // A bundle without SELECTED_SCORE means no score was picked, because onStop writes that
        // key only when one was.
        selected = if (saved != null && saved.containsKey(SELECTED_SCORE)) TalsanoNpsAnswerOption(saved.getInt(SELECTED_SCORE)) else null
        commentText = saved?.getString(COMMENT_FIELD_TEXT) ?: ""
        leftLabel?.text = point.settings.leftText.orEmpty()
        rightLabel?.text = point.settings.rightText.orEmpty()
        renderScale()
        commentField?.let {
            it.bindInput(commentText) { text: String -> onCommentChanged(text) }
            // When the restored state has a score and a comment is asked for, the field opens at
            // once, without NpsCommentJob's reveal.
            it.visibility = if (isCommentAsked() && selected != null) View.VISIBLE else View.GONE
        }
        answerCallback?.onValidationStateChanged(getValidationState())
    }

    override fun onStop() {
        super.onStop()
        val bundle = Bundle()
        // Only a picked score is stored, so an unpicked score comes back as null rather than as 0.
        selected?.let { bundle.putInt(SELECTED_SCORE, it.value) }
        bundle.putString(COMMENT_FIELD_TEXT, commentText)
        pointStateStore.save(bundle, surveyPoint.value.id)
    }

    private fun isCommentAsked(): Boolean = surveyPoint.value.settings.addComment == true

    private fun onCommentChanged(text: String) {
        commentText = text
        answerCallback?.onValidationStateChanged(getValidationState())
        // The picked score's answer is handed on again with the comment written so far.
        selected?.let { answerCallback?.onAnswerSelected(createAnswer(it), false) }
    }

    private fun onScorePicked(option: TalsanoNpsAnswerOption) {
        selected = option
        renderScale()
        if (isCommentAsked()) {
            // NpsCommentJob returns early if the field is already visible, so picking another
            // score does not reveal it again.
            viewLifecycleOwner.lifecycleScope.launch { NpsCommentJob(this@NpsFragment, null).invoke(this) }
        }
        answerCallback?.onValidationStateChanged(getValidationState())
        // The second argument is true only when no comment is asked for, and false when a comment
        // may still follow.
        answerCallback?.onAnswerSelected(createAnswer(option), !isCommentAsked())
    }

    private fun renderScale() {
        val row = scale ?: return
        // Every cell is rebuilt on each render, so its colour, selected mark and click listener
        // always follow selected.
        row.removeAllViews()
        for (score in 0..10) {
            val cell = TextView(row.context)
            cell.text = score.toString()
            cell.gravity = Gravity.CENTER
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // With 7 picked, only cell 7 gets the button colour and is marked selected; cells 0 to
            // 6 and 8 to 10 get the answer colour.
            val picked = selected?.value == score
            // Before a colour scheme is set, the cells keep their default text colour.
            colorScheme?.let { cell.setTextColor(if (picked) it.button else it.answer) }
            cell.isSelected = picked
            cell.setOnClickListener { onScorePicked(TalsanoNpsAnswerOption(score)) }
            row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Valid once a score is picked, or always when the question is optional; a mandatory comment
     * must be written once it is asked for.
     */
    fun getValidationState(): QuestionValidationState {
        val settings = surveyPoint.value.settings
        val mandatory = settings.mandatory == true
        val commentShown = isCommentAsked() && selected != null
        val answerValid = selected != null || !mandatory
        // For example, a mandatory question with a mandatory comment, score 9 picked and a blank
        // comment gives answerValid true and commentValid false, so the state is invalid.
        val commentValid = !(commentShown && settings.isCommentMandatory) || commentText.isNotBlank()
        // The second value is true only for a mandatory question whose comment field is not open.
        return QuestionValidationState(answerValid && commentValid, mandatory && !commentShown)
    }

    /** The score as answer id, answer and content, with the comment when one is asked for and written. */
    fun createAnswer(option: TalsanoNpsAnswerOption): SurveyAnswer = SurveyAnswer().apply {
        // The score is also the answer's id, by which the point's range rules are looked up.
        answerId = option.value.toLong()
        answer = option.value.toString()
        content = answer
        // A blank comment, or any comment when none is asked for, is sent as null.
        comment = commentText.takeIf { it.isNotBlank() && isCommentAsked() }
    }

    private companion object {
        const val SCALE_TAG = "nps_scale"
        const val LEFT_TAG = "nps_left"
        const val RIGHT_TAG = "nps_right"
        const val COMMENT_TAG = "nps_comment"
        /**
         * Bundle keys for the state stored per point id; onStop and showContent must use the same
         * ones.
         */
        const val SELECTED_SCORE = "SELECTED_ANSWER_ID"
        const val COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
    }
}
