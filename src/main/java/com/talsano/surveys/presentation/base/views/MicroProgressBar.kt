/*
 * Draws a flat progress bar: it paints the whole view in the track colour, then a rectangle in the
 * bar colour from the left edge across progressValue percent of the width.
 */
package com.talsano.surveys.presentation.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talsano.surveys.R

/** The survey header's progress: a track filled from the start to [progressValue] percent. */
class MicroProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.talsano_progress_track) }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.talsano_button) }

    /** The share answered, in percent (0 to 100). */
    var progressValue: Double = 0.0
        set(value) {
            // Out-of-range values are clamped, e.g. 120 draws full and -5 draws empty.
            field = value.coerceIn(0.0, 100.0)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        // For a 200 px wide view at 37.5, the bar ends at 75 px.
        canvas.drawRect(0f, 0f, (width * progressValue / 100).toFloat(), height.toFloat(), bar)
    }
}
