package app.survey.point

import app.survey.base.PointFragment
import com.talsano.surveys.entities.survey.theme.ColorScheme

/**
 * Adds nothing to PointFragment; subclasses only fix the color scheme type T.
 */
abstract class SplashRoute<T : ColorScheme> : PointFragment<T>()
