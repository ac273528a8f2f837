/*
 * Shows one survey question as a scale of answers with an optional comment, built from the survey
 * point in the fragment arguments. bindViews finds the scale view and re-validates on each
 * selection. bindContent restores the saved selection and comment, binds the view and publishes
 * the first validation state. Comment edits update commentText and re-validate, onStop saves the
 * selection and comment under the survey point id, and collectAnswers turns the selection into a
 * SurveyAnswer. Methods that read velraBexView need bindViews to have run first.
 */
package velrabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.R
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.velrabex.micro.MicroVelraBexView
import question.AbstractSurveyQuestionFragment
import util.StringDefaults

class MicroVelraBexFragment : AbstractSurveyQuestionFragment<MicroColorScheme>() {

    lateinit var velraBexView: MicroVelraBexView
    /**
     * Read once, on first access. The !! throws if the arguments lack the survey point.
     */
    private val surveyPoint: Lazy<SurveyQuestionSurveyPoint> = lazy { requireArguments().getParcelable<SurveyQuestionSurveyPoint>(ARG_SURVEY_POINT)!! }
    /**
     * Kept in step with the comment input by onCommentChanged. Blank text counts as no comment,
     * both in validation and in the submitted answer.
     */
    @JvmField var commentText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sv_fragment_micro_smiley_scale, container, false)
    }

    private fun getSurveyPoint(): SurveyQuestionSurveyPoint = surveyPoint.value

    private fun hasCommentAvailable(): Boolean {
        // True when at least one answer allows a comment, not only the selected one. A null answer
        // list gives false.
        return getSurveyPoint().answers?.any { it.addingCommentAvailable } ?: false
    }

    override fun onStop() {
        super.onStop()

        // Only the answer id is stored, so restoring matches it back against the current answer
        // list. Nothing is put under the id key when no answer is selected.
        val bundle = Bundle().apply {
            // Save answer id only
            velraBexView.selectedAnswer?.id?.let { putLong("SELECTED_ANSWER_ID", it) }

            // Save comment text
            putString("COMMENT_FIELD_TEXT", commentText)
        }

        getStateStore().save(bundle, getSurveyPoint().id)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        velraBexView.firstLabel.setTextColor(colorScheme.answer)
        velraBexView.secondLabel.setTextColor(colorScheme.answer)
        velraBexView.contentView.setColorScheme(colorScheme)
    }

    override fun bindContent() {
        val restoredBundle = getStateStore().restore(getSurveyPoint().id)

        var selectedAnswer: QuestionPointAnswer? = null
        val answers = getSurveyPoint().answers
        // The containsKey check matters because getLong would yield 0 for a missing key. If the
        // saved id matches no answer, the selection stays null.
        if (restoredBundle != null && restoredBundle.containsKey("SELECTED_ANSWER_ID")) {
            val selectedAnswerId = restoredBundle.getLong("SELECTED_ANSWER_ID")
            selectedAnswer = answers.firstOrNull { it.id == selectedAnswerId }
        }

        // Restore saved comment input
        commentText = restoredBundle?.getString("COMMENT_FIELD_TEXT") ?: ""

        // Determine comment input hint text
        val commentHint = StringDefaults.orDefault(requireArguments().getString("COMMENT_HINT"), getString(R.string.sv_comment_hint))

        // Setup smiley scale with predefined parameters
        val velraBex = VelraBexState(
            getSurveyPoint().answers,
            selectedAnswer,
            (getSurveyPoint().settings as SurveyPointVelraBexSettings),
            commentText,
            commentHint
        )
        velraBexView.bind(velraBex, ::onCommentChanged)

        validationStateHandler.update(buildValidationState())
    }

    /**
     * Stores the text for onStop and validation, and recomputes validation.
     */
    private fun onCommentChanged(text: String) {
        commentText = text
        validationStateHandler.update(buildValidationState())
    }

    override fun bindViews(v: View) {
        velraBexView = v.findViewById(R.id.velraBex)!!

        velraBexView.setOnAnswerSelected {
            validationStateHandler.update(buildValidationState())
        }
    }

    /**
     * Returns an empty list, not null, when no answer is selected.
     */
    override fun collectAnswers(): List<SurveyAnswer>? {
        val selectedAnswer = velraBexView.selectedAnswer
            ?: return emptyList()

        return listOf(selectedAnswer.toSurveyAnswer())
    }

    override fun isAnswerValid(): Boolean {
        return buildValidationState().isSuccess
    }

    // Build the SurveyAnswer for the selected answer
    private fun QuestionPointAnswer.toSurveyAnswer(): SurveyAnswer {

        // Only keep the comment if it's not blank and commenting is available
        val commentText = commentText.takeUnless { it.isBlank() || !hasCommentAvailable() }

        // Both content and answer carry the answer's possibleAnswer text, and questionAnswerId
        // links back to the chosen answer.
        return SurveyAnswer().apply {
            questionAnswerId = this@toSurveyAnswer.id
            content = this@toSurveyAnswer.possibleAnswer
            answer = content
            comment = commentText
        }
    }

    /**
     * Example: with both the answer and the comment mandatory, an answer selected, commenting
     * available and a blank comment, isAnswerEntered is true but isCommentValid is false. Sending
     * is blocked, and skipping is also off because commenting is available and an answer is
     * selected.
     */
    fun buildValidationState(): QuestionValidationState {
        val settings = getSurveyPoint().settings as SurveyPointVelraBexSettings

        val hasCommentAvailable = hasCommentAvailable()
        val hasSelectedAnswer = (velraBexView.selectedAnswer != null)
        val commentEntered = !commentText.isBlank()

        val isAnswerRequired = settings.mandatory == true
        val isAnswerEntered = hasSelectedAnswer || !isAnswerRequired
        val isCommentRequired = settings.isCommentMandatory == true

        // A comment is only demanded when commenting is available, comments are required and an
        // answer is selected.
        val isCommentValid = commentEntered || !hasCommentAvailable || !isCommentRequired || !hasSelectedAnswer

        val canSendQuestion = isAnswerEntered && isCommentValid
        val canSkipQuestion = isAnswerRequired && !(hasCommentAvailable && hasSelectedAnswer)

        return QuestionValidationState(canSendQuestion, canSkipQuestion)
    }
}
