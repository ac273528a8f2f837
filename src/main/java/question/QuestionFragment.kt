package question

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.common.AnswerCallback
import survey.common.PointStateStore

/**
 * A question fragment of a survey point, with its hooks named setColorScheme, bindFieldContainer,
 * renderFields, collectAnswers and validateFields. Once the view exists, it binds the container,
 * hands over the colour scheme and renders the fields, in that order.
 */
abstract class QuestionFragment<T : ColorScheme> : Fragment() {
    @JvmField
    var answerCallback: AnswerCallback? = null

    /** The scheme the point is drawn with; given to [setColorScheme] when the view is created. */
    @JvmField
    var pointColorScheme: T? = null

    /** Where the fragment reads the point it shows. */
    val sessionListener = SessionListener()

    /** Passes validation states on to [answerCallback]; dropped while none is attached. */
    val validationStateListener = ValidationStateListener()

    /** Lives in the activity, so saved input outlives this fragment. */
    fun savedStateStore(): PointStateStore = ViewModelProvider(requireActivity())[PointStateStore::class.java]

    abstract fun setColorScheme(colorScheme: ColorScheme)

    protected abstract fun bindFieldContainer(view: View)

    protected abstract fun renderFields()

    abstract fun collectAnswers(): List<SurveyAnswer>

    abstract fun validateFields(): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindFieldContainer(view)
        pointColorScheme?.let { setColorScheme(it) }
        renderFields()
    }

    inner class SessionListener {
        /** The "SURVEY_POINT" argument; throws when it is missing. */
        fun getSurveyPoint(): Parcelable =
            requireNotNull(BundleCompat.getParcelable(requireArguments(), "SURVEY_POINT", Parcelable::class.java)) {
                "SURVEY_POINT argument missing"
            }
    }

    inner class ValidationStateListener {
        fun onValidationStateChanged(state: QuestionValidationState) {
            answerCallback?.onValidationStateChanged(state)
        }
    }
}
