package ui.theme

import com.talsano.surveys.entities.survey.theme.ColorScheme
import survey.PointFragment

/**
 * Base class for [PointFragment]s typed by a [ColorScheme].
 */
abstract class ColorSchemeHolder<T : ColorScheme> : PointFragment<T>()
