package app.styles

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.PointStateStore
import survey.common.QuestionFragmentCore

/**
 * A question fragment of a survey point, with its hooks named applyColorScheme, setupInput,
 * buildAnswers and isAnswerValid.
 */
abstract class StyleBase<T : ColorScheme> : QuestionFragmentCore<T>() {
    private val reporter = AnswerReporter()

    /** Null while no callback is attached. */
    val validationListener: AnswerReporter?
        get() = if (answerCallback == null) null else reporter

    fun answerStore(): PointStateStore = pointStateStore

    abstract fun applyColorScheme(colorScheme: T)

    /** Fills the bound views from the point and the restored state. */
    abstract fun setupInput()

    abstract fun buildAnswers(): List<SurveyAnswer>

    abstract fun isAnswerValid(): Boolean

    final override fun showColorScheme(colorScheme: T) = applyColorScheme(colorScheme)

    final override fun showContent() = setupInput()
}
