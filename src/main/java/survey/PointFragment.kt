package survey

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.PointStateStore
import survey.common.QuestionFragmentCore

/**
 * A question fragment of a survey point, with its hooks named setColorSchemeToViews, buildView,
 * getAnswers and isAnswerValid.
 */
abstract class PointFragment<T : ColorScheme> : QuestionFragmentCore<T>() {
    val answerListener = AnswerReporter()

    fun viewStateStore(): PointStateStore = pointStateStore

    abstract fun setColorSchemeToViews(colorScheme: T)

    /** Fills the bound views from the point and the restored state. */
    abstract fun buildView()

    abstract fun getAnswers(): List<SurveyAnswer>

    abstract fun isAnswerValid(): Boolean

    final override fun showColorScheme(colorScheme: T) = setColorSchemeToViews(colorScheme)

    final override fun showContent() = buildView()
}
