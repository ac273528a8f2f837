/*
 * Builds one column holding the face row, a row with the two end texts, and the comment field,
 * which starts hidden. bind copies a VelraBexState into the view, redraws the faces and fills the
 * texts and comment input. A tap on a face goes through pick, which redraws the row around the new
 * choice and calls the listener given to setOnAnswerSelected. pick never reveals the comment
 * field; the caller does that through the suspending show().
 */
package com.talsano.surveys.presentation.question.velrabex.micro

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import velrabex.VelraBexState

/**
 * The smiley-scale question's view: a row of faces from unhappy to happy ([contentView]), the
 * scale's end texts and the comment field ([j]), which shows once an answer is picked if any
 * answer takes a comment.
 */
class MicroVelraBexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val contentView = SmileyRow(context)
    val firstLabel = TextView(context)
    val secondLabel = TextView(context)

    @JvmField
    val j: MicroTalsanoCommentField = MicroTalsanoCommentField(context)

    private var answers: List<QuestionPointAnswer> = emptyList()
    /**
     * Set only in bind; until then show() returns at once.
     */
    private var commentAvailable = false
    /**
     * Null until setOnAnswerSelected runs; a tap before that still redraws the row but reports
     * nothing.
     */
    private var onAnswerSelected: ((QuestionPointAnswer) -> Unit)? = null

    var selectedAnswer: QuestionPointAnswer? = null
        private set

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(contentView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val labels = LinearLayout(context)
        firstLabel.gravity = Gravity.START
        secondLabel.gravity = Gravity.END
        // Zero width with weight 1 gives each label half the row, so START and END gravity put the
        // texts at the two ends.
        labels.addView(firstLabel, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        labels.addView(secondLabel, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        column.addView(labels, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        j.visibility = View.GONE
        column.addView(j, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [state]; each comment edit goes to [onCommentChanged]. */
    fun bind(state: VelraBexState, onCommentChanged: (String) -> Unit) {
        answers = state.answers
        selectedAnswer = state.selectedAnswer
        commentAvailable = state.answers.any { it.addingCommentAvailable }
        // The row is handed pick as its tap callback, so every face it builds leads back here.
        contentView.show(answers, selectedAnswer) { pick(it) }
        firstLabel.text = state.settings.leftText.orEmpty()
        secondLabel.text = state.settings.rightText.orEmpty()
        j.setLabel(state.settings.commentLabel.orEmpty())
        j.setInputHint(state.commentHint)
        j.bindInput(state.commentText, onCommentChanged)
        // When the state already has a selection, the field appears at once, without the fade that
        // show() runs.
        j.visibility = if (commentAvailable && selectedAnswer != null) View.VISIBLE else View.GONE
    }

    fun setOnAnswerSelected(listener: (QuestionPointAnswer) -> Unit) {
        onAnswerSelected = listener
    }

    private fun pick(answer: QuestionPointAnswer) {
        selectedAnswer = answer
        // The row is rebuilt rather than restyled, and pick is passed again so the new faces stay
        // tappable.
        contentView.show(answers, answer) { pick(it) }
        onAnswerSelected?.invoke(answer)
    }

    /** Reveals the comment field when an answer takes one: it appears, then settles once laid out. */
    suspend fun show() {
        // The visibility check stops a second call from setting alpha back to 0 during a fade
        // already under way.
        if (!commentAvailable || j.visibility == View.VISIBLE) return
        j.visibility = View.VISIBLE
        j.prepareToShow()
        delay(250L)
        // doOnLayout runs finishShowing at once if the field is laid out with no layout pending;
        // otherwise it waits for the next layout, so the field's width and height are known before
        // it is scrolled to.
        j.doOnLayout { j.finishShowing() }
    }

    /** One face per answer, spread from the unhappiest to the happiest; the picked one stands out. */
    class SmileyRow(context: Context) : LinearLayout(context) {
        private var colorScheme: MicroColorScheme? = null

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
        }

        fun setColorScheme(colorScheme: MicroColorScheme) {
            this.colorScheme = colorScheme
            setBackgroundColor(colorScheme.background)
        }

        fun show(answers: List<QuestionPointAnswer>, selected: QuestionPointAnswer?, onPick: (QuestionPointAnswer) -> Unit) {
            // Clearing first keeps repeated calls from stacking a second set of faces.
            removeAllViews()
            answers.forEachIndexed { index, answer ->
                val face = TextView(context)
                // Answers are spread evenly over the indexes of FACES with integer division. With
                // 3 answers, indexes 0, 1 and 2 give 0, 4/2 = 2 and 4. A single answer gets 5/2 =
                // 2. With 7 answers, index 1 gives 4/6 = 0, so neighbouring answers can share a
                // face.
                val step = if (answers.size > 1) index * (FACES.size - 1) / (answers.size - 1) else FACES.size / 2
                face.text = FACES[step]
                face.gravity = Gravity.CENTER
                face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                // Answers are compared by id. With no selection every face is opaque; otherwise
                // only the picked face is, and the rest are at 0.4.
                face.alpha = if (selected == null || selected.id == answer.id) 1f else 0.4f
                face.contentDescription = answer.possibleAnswer
                face.setOnClickListener { onPick(answer) }
                addView(face, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }

        private companion object {
            /**
             * Five entries, so show() maps answers onto indexes 0 to 4.
             */
            val FACES = arrayOf("\uD83D\uDE20", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00")
        }
    }
}
