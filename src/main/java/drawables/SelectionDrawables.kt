package drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import com.ixrevan.sentry.h_2
import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/** Drawables of selectable answers (checkboxes, radio buttons) in a micro survey's colours. */
object SelectionDrawables {
    private const val SIZE_DP = 20
    private const val STROKE_DP = 2

    /** A ripple in the answer colour at the pressed opacity, drawn behind the control. */
    fun createRipple(scheme: MicroColorScheme): Drawable {
        val answer = scheme.answer
        val pressed = h_2.a(255, MicroColorControlOpacity.Pressed.opacityValue, Color.red(answer), Color.green(answer), Color.blue(answer))
        return RippleDrawable(ColorStateList.valueOf(pressed), null, null)
    }

    /**
     * The button drawable: filled with the answer colour when checked, an outline of it otherwise.
     * A checkbox is a rounded square, a radio button a circle.
     */
    fun createSelectionDrawable(context: Context, scheme: MicroColorScheme, type: MicroTalsanoSelectionType): Drawable {
        val density = context.resources.displayMetrics.density
        val size = (SIZE_DP * density).toInt()
        val stroke = (STROKE_DP * density).toInt()
        fun shape(filled: Boolean) = GradientDrawable().apply {
            if (type == MicroTalsanoSelectionType.Radio) {
                shape = GradientDrawable.OVAL
            } else {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 3 * density
            }
            setSize(size, size)
            setStroke(stroke, scheme.answer)
            setColor(if (filled) scheme.answer else Color.TRANSPARENT)
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), shape(true))
            addState(intArrayOf(), shape(false))
        }
    }
}
