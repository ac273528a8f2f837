/*
 * Shows a numerical rating question as a list of answers, either in a horizontal row with end
 * labels or in a vertical column without them, plus a comment field. bind chooses the orientation,
 * reshapes the list to fit it, builds a compact or extended adapter, restores any selected answer
 * and fills the labels and comment field. colorScheme must be set before bind, because each
 * adapter receives it when created. a sets the layout direction from the state and then binds it.
 * Click listeners live on the adapter, which bind replaces on every call.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import micronumerical.CompactNumericalAnswerAdapter
import micronumerical.ExtendedNumericalAnswerAdapter
import micronumerical.NumericalAnswerAdapter
import survey.numerical.ui.MicroNumericalViewState
import survey.numerical.ui.NumericalQuestionContract
import micronumerical.NumericalQuestionData

internal class MicroNumericalView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private val recyclerView: RecyclerView
    private val leftLabel: TextView
    private val rightLabel: TextView

    val commentField: MicroTalsanoCommentField

    var adapter: NumericalAnswerAdapter? = null
    var colorScheme: MicroColorScheme? = null

    init {
        val inflatedView = inflate(context, R.layout.micro_numerical_view, this)
        recyclerView = inflatedView.findViewById(R.id.numericalRecyclerView)!!
        leftLabel = inflatedView.findViewById(R.id.leftLabel)!!
        rightLabel = inflatedView.findViewById(R.id.rightLabel)!!
        commentField = inflatedView.findViewById(R.id.numericalCommentField)!!
    }

    fun bind(data: NumericalQuestionData, delegate: (String) -> Unit) {
        val question = data.point
        val answers = question.answers ?: emptyList()

        // Example: with horizontal not allowed, 5 answers give a row and 7 give a column; when
        // allowed it is always a row.
        val isHorizontal =  if (data.horizontalAllowed) true else answers.size <= 5
        setupRecyclerView(isHorizontal)

        val settings = question.settings as? SurveyPointNumericalSettings
        adapter = when {
            isHorizontal -> CompactNumericalAnswerAdapter(answers, colorScheme)
            else -> ExtendedNumericalAnswerAdapter(answers, colorScheme, settings)
        }.also {
            // The selection is applied before the adapter is attached, so the first drawn frame
            // already shows it.
            data.selectedAnswer?.let { answer -> it.selectAnswer(answer) }
            recyclerView.adapter = it
        }

        leftLabel.visibility = if (isHorizontal) View.VISIBLE else View.GONE
        leftLabel.text = settings?.leftText.orEmpty()

        rightLabel.visibility = if (isHorizontal) View.VISIBLE else View.GONE
        rightLabel.text = settings?.rightText.orEmpty()

        // The label comes from the question settings, while the hint and current text come from
        // data.
        commentField.label = settings?.commentLabel.orEmpty()
        commentField.inputHint = data.commentHint
        commentField.bindInput(data.commentValue, delegate)

        // the comment field shows once an answer is selected, if any answer allows a comment
        commentField.visibility = if (answers.any { it.addingCommentAvailable } && data.selectedAnswer != null) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView(horizontal: Boolean) {
        recyclerView.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // A width of 0 lets the constraints size a vertical list; a row wraps its content
                // and constrainedWidth keeps it within the constraints.
                width = if (horizontal) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                constrainedWidth = horizontal
                constrainedHeight = !horizontal
            }
            // The column uses reverse layout, so its first answer is drawn at the bottom.
            layoutManager = LinearLayoutManager(context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, !horizontal)
        }
    }

    suspend fun showCommentField() {
        commentField.visibility = VISIBLE
        commentField.prepareToShow()
        delay(250L)
        commentField.doOnLayout { commentField.finishShowing() }
    }

    fun getSelectedAnswer(): QuestionPointAnswer? =
         adapter?.selectedAnswer

    fun setOnItemClickListener(listener: NumericalQuestionContract?) {
        // bind creates a new adapter each time, so this must be called again after every bind.
        adapter?.clickListener = listener
    }

    /**
     * Reads and writes colorScheme.
     */
    var b: MicroColorScheme?
        get() = colorScheme
        set(value) {
            colorScheme = value
        }

    val d: TextView
        get() = leftLabel

    val e: TextView
        get() = rightLabel

    @JvmField
    val f: MicroTalsanoCommentField = commentField

    /** Shows [state] with the scale in the locale's direction; horizontal only up to 5 answers. */
    fun a(state: MicroNumericalViewState, onCommentChanged: (String) -> Unit) {
        // Sets the direction on this whole view before binding, so the row and labels follow the
        // locale.
        layoutDirection = if (state.isRtlLocale) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // The selection and comment text come from the state, so rebinding after a configuration
        // change restores them.
        bind(NumericalQuestionData(state.question, false, state.selectedAnswer, state.commentHint, state.commentText), onCommentChanged)
    }

    suspend fun b() = showCommentField()

    /**
     * Renamed on the JVM because the default getter would clash with the getSelectedAnswer
     * function.
     */
    @get:JvmName("currentSelectedAnswer")
    val selectedAnswer: QuestionPointAnswer?
        get() = getSelectedAnswer()
}
