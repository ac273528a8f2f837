package com.talsano.surveys.presentation.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import submit.SubmitButtonsState
import submit.SubmitHidden
import submit.SubmitProgress
import submit.SubmitResult
import submit.SubmitState

/** The point's footer buttons: the divider [d] above the back button [e] and the submit button [f]. */
class MicroSubmitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField val d = View(context)
    @JvmField val e = BackButton(context)
    @JvmField val f = Button(context)
    private val row = LinearLayout(context)

    /** The buttons' texts and layout; the submit button is centered when it asks so. */
    var g: SubmitButtonsState? = null
        set(value) {
            field = value
            row.gravity = if (value?.isCentered == true) Gravity.CENTER else Gravity.END
        }

    init {
        orientation = VERTICAL
        row.orientation = HORIZONTAL
        row.gravity = Gravity.END
        addView(d, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(com.talsano.surveys.R.dimen.gallaza_dimen_0380)))
        row.addView(e, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(f, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows and enables the buttons as the state says. */
    fun setState(state: SubmitState) {
        when (state) {
            is SubmitProgress -> {
                e.visibility = View.VISIBLE
                e.isEnabled = state.backEnabled
                f.visibility = View.VISIBLE
                f.isEnabled = state.submitEnabled
            }
            is SubmitResult -> {
                e.visibility = View.GONE
                f.visibility = View.VISIBLE
                f.isEnabled = state.submitEnabled
            }
            SubmitHidden -> {
                e.visibility = View.GONE
                f.visibility = View.GONE
            }
        }
    }

    fun setOnBackClick(listener: () -> Unit) {
        e.setOnClickListener { listener() }
    }

    fun setOnSubmitClick(listener: () -> Unit) {
        f.setOnClickListener { listener() }
    }

    /** The outlined back button; its text takes the colour of the scheme [b] it is drawn in. */
    class BackButton(context: Context) : Button(context) {
        var b: MicroColorScheme? = null
            set(value) {
                field = value
                value?.let { setTextColor(it.button) }
            }
    }
}
