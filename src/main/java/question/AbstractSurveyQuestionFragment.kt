package question

import com.talsano.surveys.entities.survey.theme.ColorScheme
import point.PointFragment

/**
 * Base class for survey question fragments.
 */
abstract class AbstractSurveyQuestionFragment<T : ColorScheme> : PointFragment<T>()
