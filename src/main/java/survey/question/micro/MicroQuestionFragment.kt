/*
 * Shows one rating question as a row or list of shapes with an optional comment field, restores
 * and saves the chosen answer and comment for each question, and reports validity as they change.
 * bindViews must run first, because every other method reads the lateinit shapeView it sets.
 * populateView reads the saved Bundle for point.id, builds the adapter and comment field, and
 * reports a first validation state; onStop writes the same two keys back. Selecting a shape or
 * editing the comment re-runs getValidationState, and buildSurveyAnswer turns the selection into
 * the SurveyAnswer reported on selection and returned by collectAnswers.
 */
package survey.question.micro

import shape.GridShapeAdapter
import shape.ItemSpacingDecoration
import shape.ShapeItemClickListener
import shape.ShapeListAdapter
import question.BaseShapeFragment
import util.DisplayUtils
import util.StringDefaults
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import spacing.ShapeSpacing
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeView
import kotlinx.coroutines.launch

class MicroQuestionFragment : BaseShapeFragment<MicroColorScheme>(),
    ShapeItemClickListener {

    private lateinit var shapeView: MicroShapeView
    /**
     * Read from the fragment arguments on first access; the !! throws if the "SURVEY_POINT" entry
     * is absent or null.
     */
    private val point: SurveyQuestionSurveyPoint by lazy {
        requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")!!
    }
    /**
     * Shared state: set from the saved Bundle in populateView and by onCommentChanged, then read
     * by getValidationState, buildSurveyAnswer and onStop.
     */
    @JvmField var commentText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.r_talsano_question_micro, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The listener is set here and cleared in onStop, so clicks reach onAnswerSelected only
        // while the fragment is started.
        shapeView.setOnShapeItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        // The answer id is stored only when a selection exists, so populateView's containsKey
        // check can tell a missing selection from a stored id.
        val data = Bundle().apply {
            shapeView.selectedAnswer?.let {
                putLong("SELECTED_ANSWER_ID", it.id)
            }
            putString("COMMENT_FIELD_TEXT", commentText)
        }
        attachedActivity.saveStepAnswerData(data, point.id)
        shapeView.setOnShapeItemClickListener(null)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        shapeView.apply {
            this.b = colorScheme
            d.setTextColor(colorScheme.answer)
            e.setTextColor(colorScheme.answer)
            f.a(colorScheme)
        }
    }

    override fun populateView() {
        val answerData = attachedActivity.getStepAnswerData(point.id)

        val possibleAnswers = point.answers ?: emptyList()
        val initialPossibleAnswer: QuestionPointAnswer? =
            if (answerData?.containsKey("SELECTED_ANSWER_ID") == true) {
                val answerId = answerData.getLong("SELECTED_ANSWER_ID")
                // A saved id that matches no current answer restores no selection.
                possibleAnswers.firstOrNull { it.id == answerId }
            } else {
                null
            }
        commentText = answerData?.getString("COMMENT_FIELD_TEXT") ?: ""

        val isLandscape = resources.getBoolean(R.bool.r_isLandscape)
        val screenWidth = DisplayUtils.getScreenWidth(requireActivity().windowManager)
        val marginLeftRight = requireActivity().resources.getDimension(R.dimen.r_survey_padding).toInt()
        val hint =  StringDefaults.orDefault(requireArguments().getString("COMMENT_HINT"), this.getString(R.string.r_add_a_feedback))

        val answers = point.answers ?: emptyList()
        val answerCount = answers.size
        // Example: six answers in portrait give a vertical list; five answers, or any count in
        // landscape, give one horizontal row.
        val isVertical = answerCount > 5 && !isLandscape
        val recyclerView = shapeView.c
        // The third argument is reverseLayout, so only vertical lists are laid out in reverse
        // order.
        recyclerView.layoutManager = LinearLayoutManager(
            shapeView.context,
            if (isVertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL,
            isVertical
        )
        val settings = point.settings as? SurveyPointShapeSettings
        if (isVertical) {
            shapeView.g = ShapeListAdapter(answers, shapeView.b, settings?.shape, settings)
        } else {
            // Fit all shapes in one row, centred within the available width.
            val itemSpacing = shapeView.context.resources.getDimension(R.dimen.r_micro_shape_spacing).toInt()
            val maxItemSize = shapeView.context.resources.getDimension(R.dimen.r_micro_shape_max_size).toInt()
            val totalSpacing = (answerCount - 1) * itemSpacing
            val availableWidth = screenWidth - marginLeftRight * 2
            // Example: screenWidth 1080, margin 48, five answers, spacing 16 and max size 150 give
            // availableWidth 984, totalSpacing 64, rowWidth min(920, 750) = 750 and itemSize 150.
            val rowWidth = Math.min((availableWidth - totalSpacing).toDouble(), (maxItemSize * answerCount).toDouble())
            val itemSize = (rowWidth / answerCount).toInt()
            // The third value is the leftover width split over both edges: (984 - 750 - 64) / 2 =
            // 85 in the example above.
            val spacing = ShapeSpacing(itemSize, itemSpacing, ((availableWidth - rowWidth - totalSpacing) / 2).toInt())
            shapeView.g = GridShapeAdapter(answers, shapeView.b, settings?.shape, itemSize)
            recyclerView.addItemDecoration(ItemSpacingDecoration(answerCount, spacing))
        }
        val adapter = shapeView.g
        // The restored selection is set before the adapter is attached to the list.
        adapter.selectedAnswer = initialPossibleAnswer
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter

        val leftLabel = shapeView.d
        // The side labels are shown only for the horizontal row.
        leftLabel.visibility = if (isVertical) View.GONE else View.VISIBLE
        leftLabel.text = settings?.leftText ?: ""
        val rightLabel = shapeView.e
        rightLabel.visibility = if (isVertical) View.GONE else View.VISIBLE
        rightLabel.text = settings?.rightText ?: ""

        val commentField = shapeView.f
        commentField.setLabel(settings?.commentLabel ?: "")
        commentField.setInputHint(hint)
        commentField.b(commentText, ::onCommentChanged)
        // The field starts visible only if some answer accepts a comment and a saved selection was
        // restored; otherwise it starts hidden.
        commentField.visibility =
            if (answers.any { it.addingCommentAvailable } && initialPossibleAnswer != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Reported once here so the first state, possibly restored, is known before any
        // interaction.
        val validationState = getValidationState()
        validationReporter.report(validationState)
    }

    override fun onAnswerSelected(answer: QuestionPointAnswer) {
        // hasCommentAvailable checks every answer of the question, not only the one clicked.
        if (hasCommentAvailable()) {
            viewLifecycleOwner.lifecycleScope.launch {
                shapeView.a()
            }
        }
        val validationState = getValidationState()
        validationReporter.report(validationState)
        val surveyAnswer: SurveyAnswer = buildSurveyAnswer(answer)
        // The flag passed is true only when no answer of the question accepts a comment.
        validationReporter.reportAnswer(surveyAnswer, !hasCommentAvailable())
    }

    override fun bindViews(root: View) {
        // Must run before onStart, populateView and the other members, because they all read the
        // lateinit shapeView.
        shapeView = root.findViewById(R.id.r_micro_shape_view)!!
    }

    override fun collectAnswers(): List<SurveyAnswer?> {
        // With nothing selected, an empty list is returned.
        val selectedAnswer = shapeView.selectedAnswer ?: return emptyList()
        return listOf(buildSurveyAnswer(selectedAnswer))
    }

    override fun isValid(): Boolean {
        val validationState = getValidationState()
        return validationState.isSuccess
    }

    private fun hasCommentAvailable(): Boolean {
        return point.answers.any { it.addingCommentAvailable }
    }

    /**
     * This method does not check question validity.
     */
    private fun buildSurveyAnswer(answer: QuestionPointAnswer): SurveyAnswer {
        // A blank comment, or one on a question whose answers take no comment, is not sent.
        val notBlankComment = if (commentText.isBlank() || !hasCommentAvailable()) {
            null
        } else {
            commentText
        }
        return SurveyAnswer().apply {
            questionAnswerId = answer.id
            this.comment = notBlankComment
            this.answer = answer.possibleAnswer
        }
    }

    fun getValidationState(): QuestionValidationState {
        val settings: SurveyPointShapeSettings = point.settings as SurveyPointShapeSettings
        val answer: QuestionPointAnswer? = shapeView.selectedAnswer
        val hasAnswer = answer != null
        val hasCommentAvailable = hasCommentAvailable()
        val hasCommentText = !commentText.isBlank()

        // A null mandatory flag counts as false, as does a null comment-mandatory flag below.
        val isMandatory = settings.mandatory ?: false

        // Example: a mandatory question whose answers take comments, with a mandatory comment, a
        // chosen answer and a blank comment gives emptyComment true, so valid is false.
        val emptyAnswer = !hasAnswer && isMandatory
        val emptyComment = hasCommentAvailable && hasAnswer &&
                (settings.isCommentMandatory() ?: false) && !hasCommentText

        val valid = !(emptyAnswer || emptyComment)

        // The second value is true only for a mandatory question that is not both answered and
        // comment-capable; for example, a mandatory question with no comment option and an answer
        // chosen gives (true, true).
        return QuestionValidationState(
            valid,
            isMandatory && !(hasCommentAvailable && hasAnswer)
        )
    }

    /**
     * Runs on each comment change; the text is stored before validating so getValidationState sees
     * the new value.
     */
    private fun onCommentChanged(text: String) {
        commentText = text
        val validationState = getValidationState()
        validationReporter.report(validationState)
    }
}
