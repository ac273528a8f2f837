package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.survey.points.BasePointHandler
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.ColorScheme
import survey.submit.SubmitFragmentAction

/**
 * A point's submit fragment: binds its views, draws them in the point's colours, labels them, and follows the
 * point's validation; back and submit run the submit action's modes 1 and 2. The presenter is the point's
 * handler, which adds this fragment; [viewModel] is the fragment's "config" argument (mode 0), read on first use.
 */
abstract class BaseSurveyFragment<T : ColorScheme> : Fragment() {
    lateinit var presenter: BasePointHandler

    @JvmField val viewModel: Lazy<Any?> = lazy(SubmitFragmentAction(this, 0))

    abstract fun applyColors(scheme: T)

    abstract fun bindTexts()

    abstract fun bindViews(view: View)

    abstract fun updateSubmitState(state: QuestionValidationState)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        applyColors(presenter.colorScheme as T)
        bindTexts()
        presenter.validation?.let { updateSubmitState(it) }
    }

    fun onBackClicked() {
        SubmitFragmentAction(this, 1).invoke()
    }

    fun onSubmitClicked() {
        SubmitFragmentAction(this, 2).invoke()
    }
}
