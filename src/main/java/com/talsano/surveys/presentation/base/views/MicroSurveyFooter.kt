package com.talsano.surveys.presentation.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/** The line below a point's card: the "powered by" text, which opens the survey maker's page. */
class MicroSurveyFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val poweredBy = TextView(context)

    init {
        gravity = Gravity.CENTER
        poweredBy.setText(R.string.talsano_powered_by)
        addView(poweredBy, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Draws the text in the scheme's question colour. */
    fun a(colorScheme: MicroColorScheme) {
        poweredBy.setTextColor(colorScheme.question)
    }

    fun setOnPoweredByClick(listener: () -> Unit) {
        poweredBy.setOnClickListener { listener() }
    }
}
