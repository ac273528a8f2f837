package survey.numerical.ui

import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

/**
 * Reads a question fragment's point.
 */
object QuestionHelper {
    /** The "SURVEY_POINT" argument; throws when it is missing. */
    fun getQuestion(fragment: Fragment): SurveyQuestionSurveyPoint =
        requireNotNull(fragment.requireArguments().getParcelable<SurveyQuestionSurveyPoint>("SURVEY_POINT")) {
            "SURVEY_POINT argument missing"
        }
}
