package point

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.PointStateStore
import survey.common.QuestionFragmentCore

/**
 * A question fragment of a survey point, with its hooks named applyColorScheme, bindContent,
 * collectAnswers and isAnswerValid.
 */
abstract class PointFragment<T : ColorScheme> : QuestionFragmentCore<T>() {
    val validationStateHandler = AnswerReporter()

    fun getStateStore(): PointStateStore = pointStateStore

    abstract fun applyColorScheme(colorScheme: T)

    /** Fills the bound views from the point and the restored state. */
    abstract fun bindContent()

    abstract fun collectAnswers(): List<SurveyAnswer>?

    abstract fun isAnswerValid(): Boolean

    final override fun showColorScheme(colorScheme: T) = applyColorScheme(colorScheme)

    final override fun showContent() = bindContent()

    companion object {
        /** The argument that holds the fragment's survey point. */
        const val ARG_SURVEY_POINT = "SURVEY_POINT"
    }
}
