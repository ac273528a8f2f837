package com.talsano.surveys.presentation.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * The header above a survey's point: the personalization row (the company logo or avatar [c] and the
 * short message [d]) with the close button [e], and the progress bar [f] below.
 */
class MicroSurveyHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val row = LinearLayout(context)
    private val personalization = LinearLayout(context)

    @JvmField val c = ImageView(context)
    @JvmField val d = TextView(context)
    @JvmField val e = ImageButton(context)
    @JvmField val f = MicroProgressBar(context)

    init {
        orientation = VERTICAL
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        personalization.orientation = HORIZONTAL
        personalization.gravity = Gravity.CENTER_VERTICAL
        d.setTextColor(ContextCompat.getColor(context, R.color.talsano_question))
        e.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        e.contentDescription = context.getString(R.string.talsano_close)
        personalization.addView(c, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        personalization.addView(d, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(personalization, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(e, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(f, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.talsano_progress_height)))
    }

    /** Draws the message and the close button in the scheme's question colour. */
    fun a(colorScheme: MicroColorScheme) {
        d.setTextColor(colorScheme.question)
        e.setColorFilter(colorScheme.question)
    }

    fun setOnCloseButtonListener(listener: () -> Unit) {
        e.setOnClickListener { listener() }
    }

    /** Whether the header shows the personalization (logo, or avatar and message); the close button stays. */
    fun b(isHeader: Boolean) {
        personalization.visibility = if (isHeader) View.VISIBLE else View.GONE
    }
}
