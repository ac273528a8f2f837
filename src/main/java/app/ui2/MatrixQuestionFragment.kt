/*
 * Shows a matrix survey question as a RecyclerView of ChoiceItem rows, one per question answer,
 * each offering the matrix scale as options. bindViews and applyColorScheme must run before
 * bindContent, which reads recyclerView and colorScheme. bindContent restores the rows onStop
 * saved under the question id, or builds fresh ones, then wires the adapter callbacks and a header
 * section. The adapter's items are the only state that onStop, collectAnswers, findCommentField
 * and validationState read.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchLambda
import app.gallaza.lambda.GallazaFlowLambda
import app.survey.matrix.QuestionFragment
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import androidx.core.view.ViewCompat
import insets.WindowInsetsListener
import questions.PointAnswers
import androidx.recyclerview.widget.ConcatAdapter
import util.StringDefaults

class MatrixQuestionFragment : QuestionFragment<MicroColorScheme>() {
    /**
     * Set only by applyColorScheme; reading it earlier throws.
     */
    lateinit var colorScheme: MicroColorScheme
    lateinit var recyclerView: RecyclerView
    /**
     * Null until bindContent runs; while null, no rows are saved, no answers are returned and
     * validation sees no rows.
     */
    var adapter: ChoiceAdapter? = null
    @JvmField
    var answerCache: ChoiceItem? = null
    /**
     * Resolved on first access through SurveyCallback kind 3; its id keys both saving and
     * restoring.
     */
    private val questionPoint: SurveyQuestionSurveyPoint by lazy { SurveyCallback(this, 3).invoke() as SurveyQuestionSurveyPoint }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.survey_fragment_matrix_question, container, false)

    override fun onStop() {
        super.onStop()

        val bundle = Bundle()
        // Without an adapter an empty bundle is saved, so a later bindContent builds fresh rows.
        adapter?.items?.let { bundle.putParcelableArrayList("ANSWER_ITEMS", ArrayList(it)) }
        answerStore().save(
            bundle, questionPoint.id
        )
    }

    override fun applyColorScheme(scheme: ColorScheme) {
        colorScheme = scheme as MicroColorScheme
    }

    override fun bindContent() {
        val questionPointAnswers =
            answerStore().restore(questionPoint.id)?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArrayList("ANSWER_ITEMS", ChoiceItem::class.java)
                } else {
                    bundle.getParcelableArrayList<ChoiceItem>("ANSWER_ITEMS")
                }
            } ?: run {
                // Reached when nothing is stored for this id or the stored bundle has no
                // ANSWER_ITEMS list.
                val questionAnswers = PointAnswers.of(questionPoint)
                val commentLabel =
                    (questionPoint.settings as SurveyPointMatrixSettings).commentLabel.orEmpty()
                val commentHint = StringDefaults.orDefault(
                    requireArguments().getString("COMMENT_HINT"), getString(R.string.talsano_comment_hint)
                )

                questionAnswers.mapIndexedTo(ArrayList()) { index, questionAnswer ->
                    // The Java constructor takes no named arguments: id, text, options, hasComment,
                    // commentLabel, commentHint, selection (selectedOptionId), isFirst (expanded).
                    ChoiceItem(
                        questionAnswer.id,
                        questionAnswer.possibleAnswer,
                        (questionPoint.settings as SurveyPointMatrixSettings).scale.mapTo(ArrayList()) {
                            // Options start with empty detail, which collectAnswers treats as no
                            // comment.
                            Option(it.id, it.name, "")
                        },
                        questionAnswer.addingCommentAvailable,
                        commentLabel,
                        commentHint,
                        null,
                        index == 0
                    )
                }
            }

        val linearLayoutManager = LinearLayoutManager(context)

        val choiceAdapter = ChoiceAdapter(
            questionPointAnswers, colorScheme
        ).apply {
            // DispatchLambda kind 4 gets the same layout manager the list uses below.
            onItemSelected = DispatchLambda(this@MatrixQuestionFragment, linearLayoutManager, 4)
            onClearSelection = SurveyCallback(this@MatrixQuestionFragment, 0)
            onReset = SurveyCallback(this@MatrixQuestionFragment, 1)
            onOptionChanged = GallazaFlowLambda(this@MatrixQuestionFragment, 3)
        }
        adapter = choiceAdapter

        recyclerView.apply {
            layoutManager = linearLayoutManager
            // The header adapter comes before choiceAdapter, so item i sits at adapter position i
            // + 1, which findCommentField relies on.
            adapter = ConcatAdapter(
                *arrayOf<RecyclerView.Adapter<*>>(
                    SectionAdapter(
                        arguments?.getString("INTRODUCTION").orEmpty(),
                        arguments?.getString("TITLE").orEmpty(),
                        if (questionPoint.isMandatory) StringDefaults.orDefault(
                            arguments?.getString("ANSWER_REQUIRED_LABEL"),
                            getString(R.string.talsano_mandatory_check_fail)
                        ) else null, colorScheme, 0
                    ), choiceAdapter
                )
            )
            // Item animations are turned off while touch exploration is on.
            if ((requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true) {
                itemAnimator = null
            }
        }

        val view = requireView()
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            WindowInsetsListener(
                view = view, onApplyWindowInsets = SurveyCallback(this, 2)
            )
        )
        // Reports the state once rows exist, so restored selections count at once.
        validationListener?.onValidationChanged(validationState)
    }

    override fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.matrix_question_recycler_view)
    }

    override fun collectAnswers(): List<SurveyAnswer> {
        // Before bindContent there are no rows, so there are no answers.
        val items = adapter?.items ?: return emptyList()
        // Only selected rows are answered: with 3 rows and 2 selected, the result has 2
        // answers. The filter below drops the unselected rows.
        if (items.none { it.selectedOption != null }) return emptyList()
        return items.filter { it.selectedOption != null }.map { item ->
            val option = item.selectedOption!!
            // A comment is sent only for rows that allow one and whose chosen option has non-blank
            // detail; otherwise it is null.
            val comment = if (option.detail.isNotBlank() && item.hasComment) {
                option.detail
            } else null

            SurveyAnswer().apply {
                questionAnswerId = item.id
                // The option id goes in as text, and the row text and option text become the
                // matrix group and column names.
                content = option.id.toString()
                this.comment = comment
                matrixGroupName = item.text
                matrixColumnName = option.text
            }
        }
    }

    /**
     * Recomputed from the current rows on every call.
     */
    override fun isAnswerValid(): Boolean = validationState.isSuccess

    /**
     * Returns null when there is no adapter, when the row's holder is not laid out or is not a
     * ChoiceViewHolder, or when the row has no selection; a choice missing from items gives index
     * -1, so position 0 is the header and the cast yields null.
     */
    fun findCommentField(choice: ChoiceItem): MicroTalsanoCommentField? {
        // The header section occupies the first adapter position.
        val position = adapter?.items?.indexOf(choice)?.plus(1) ?: return null
        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(position) as? ChoiceViewHolder
        return viewHolder?.item?.selectedOption?.let {
            viewHolder.selectedFields[it] as MicroTalsanoCommentField?
        }
    }

    val validationState: QuestionValidationState
        get() = (questionPoint.settings as SurveyPointMatrixSettings).let { matrixSettings ->
            val matrixAnswers = adapter?.items.orEmpty()
            // A mandatory matrix fails if any row is unselected: 3 rows with 2 selected gives
            // false. A non-mandatory matrix always passes this check.
            val validChoice = !(matrixSettings.mandatory && matrixAnswers.any { it.selectedOption == null })
            // A comment is missing only when the row allows comments, its selected option's detail
            // is blank and comments are mandatory; unselected rows never fail this check.
            val validComment = !matrixAnswers.any {
                it.selectedOption?.detail?.let { detail ->
                    it.hasComment && detail.isBlank() && matrixSettings.isCommentMandatory
                } ?: false
            }
            // The second flag marks only a choice failure; a missing comment makes the state
            // unsuccessful without setting it.
            QuestionValidationState(
                validChoice && validComment,
                !validChoice
            )
        }
}
