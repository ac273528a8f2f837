package survey.preview

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer

/**
 * A picked single-choice answer, whether it asks for a comment, and the comment written so far.
 */
data class ChoiceSelection(
    @JvmField val answer: QuestionPointAnswer,
    @JvmField val requiresComment: Boolean,
    @JvmField val comment: String?,
)
