package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.talsano.surveys.R

/** The keyboard-focus highlight of the survey's controls. */
object FocusDrawables {
    /** An outline in the focus colour with the given corner radius, drawn only while the view is focused. */
    @JvmStatic
    fun createFocusDrawable(context: Context, cornerRadius: Float): Drawable {
        val outline = GradientDrawable()
        outline.cornerRadius = cornerRadius
        outline.setStroke(context.resources.getDimensionPixelSize(R.dimen.gallaza_dimen_0380), ContextCompat.getColor(context, R.color.talsano_button))
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_focused), outline)
        return states
    }
}
