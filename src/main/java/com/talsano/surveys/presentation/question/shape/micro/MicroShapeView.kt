package com.talsano.surveys.presentation.question.shape.micro

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import shape.ShapeAdapter
import shape.ShapeItemClickListener

/**
 * The shape-rating question's view: the shapes ([c]), the scale's end texts ([d] left, [e] right)
 * and the comment field ([f]), stacked. [b] is the colour scheme its adapters draw with.
 */
class MicroShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    var b: MicroColorScheme? = null

    @JvmField
    val c: RecyclerView = RecyclerView(context)

    @JvmField
    val d: TextView = TextView(context)

    @JvmField
    val e: TextView = TextView(context)

    @JvmField
    val f: MicroTalsanoCommentField = MicroTalsanoCommentField(context)

    private var listener: ShapeItemClickListener? = null

    private var adapter: ShapeAdapter? = null

    /** The shapes' adapter, which must be set before it is read; it takes the click listener. */
    var g: ShapeAdapter
        get() = adapter ?: throw IllegalStateException("No shape adapter set")
        set(value) {
            adapter = value
            value.clickListener = listener
        }

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(c, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val labels = LinearLayout(context)
        labels.orientation = LinearLayout.HORIZONTAL
        d.gravity = Gravity.START
        e.gravity = Gravity.END
        labels.addView(d, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        labels.addView(e, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        column.addView(labels, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        f.visibility = View.GONE
        column.addView(f, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val selectedAnswer: QuestionPointAnswer?
        get() = adapter?.selectedAnswer

    /** Null stops reporting clicks. */
    fun setOnShapeItemClickListener(listener: ShapeItemClickListener?) {
        this.listener = listener
        adapter?.clickListener = listener
    }

    /** Reveals the comment field: it appears, then settles once laid out 250 ms later. */
    suspend fun a() {
        f.visibility = View.VISIBLE
        f.prepareToShow()
        delay(250L)
        f.doOnLayout { f.finishShowing() }
    }
}
