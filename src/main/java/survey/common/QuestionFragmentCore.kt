package survey.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * What every question fragment of a survey point shares: the callback its point listens on, the
 * colour scheme it is drawn with, and the store of its view state. Once the view exists, it binds
 * the views, applies the scheme and fills in the content, in that order.
 */
abstract class QuestionFragmentCore<T : ColorScheme> : Fragment() {
    @JvmField
    var answerCallback: AnswerCallback? = null

    @JvmField
    var colorScheme: T? = null

    /** Lives in the activity, so it outlives this fragment. */
    protected val pointStateStore: PointStateStore
        get() = ViewModelProvider(requireActivity())[PointStateStore::class.java]

    protected abstract fun bindViews(view: View)

    protected abstract fun showColorScheme(colorScheme: T)

    protected abstract fun showContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        colorScheme?.let { showColorScheme(it) }
        showContent()
    }

    /** Forwards to [answerCallback] under the names the question fragments use. */
    inner class AnswerReporter {
        fun report(state: QuestionValidationState) {
            answerCallback?.onValidationStateChanged(state)
        }

        fun update(state: QuestionValidationState) = report(state)

        fun submitValidation(state: QuestionValidationState) = report(state)

        fun onValidationChanged(state: QuestionValidationState) = report(state)

        fun reportAnswer(answer: SurveyAnswer, canSubmit: Boolean) {
            answerCallback?.onAnswerSelected(answer, canSubmit)
        }

        fun submitAnswer(answer: SurveyAnswer, canSubmit: Boolean) = reportAnswer(answer, canSubmit)
    }
}
