package question

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.PointStateStore
import survey.common.QuestionFragmentCore

/**
 * A question fragment of a survey point, with its hooks named applyColorScheme, populateView,
 * collectAnswers and isValid.
 */
abstract class BaseShapeFragment<T : ColorScheme> : QuestionFragmentCore<T>() {
    val validationReporter = AnswerReporter()

    /** The per-point answer data kept for the host screen. */
    val attachedActivity: PointStateStore
        get() = pointStateStore

    abstract fun applyColorScheme(colorScheme: T)

    /** Fills the bound views from the point and the restored state. */
    abstract fun populateView()

    abstract fun collectAnswers(): List<SurveyAnswer?>

    abstract fun isValid(): Boolean

    final override fun showColorScheme(colorScheme: T) = applyColorScheme(colorScheme)

    final override fun showContent() = populateView()
}
