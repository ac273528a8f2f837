package ctaquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.QuestionFragmentCore

/**
 * The call-to-action point: it asks nothing, so it is valid at once, and its one answer says that
 * the button was taken (ctaSuccess). The button is the survey's submit button with the CTA's text.
 */
class CtaFragment : QuestionFragmentCore<MicroColorScheme>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)

    override fun bindViews(view: View) = Unit

    override fun showColorScheme(colorScheme: MicroColorScheme) = Unit

    override fun showContent() {
        answerCallback?.onValidationStateChanged(QuestionValidationState(true, false))
        answerCallback?.onAnswerSelected(SurveyAnswer().apply { ctaSuccess = true }, true)
    }
}
