/*
 * Shows a CSAT question's answers in one horizontal row above a comment field, both found in a
 * layout inflated in the constructor. Selection and click handling are delegated to whichever
 * adapter is set, so getSelectedAnswer and setOnItemClickListener do nothing until one is
 * assigned. showCommentField is a suspending reveal: visible, prepared, a 250 ms pause, then
 * finished after layout.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import microcsat.AnswerClickListener
import app.survey.ui.SurveyAnswerAdapter
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay

internal class MicroCsatView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    var colorScheme: MicroColorScheme? = null

    private val recyclerView: RecyclerView
    val commentField: MicroTalsanoCommentField
    /** The answers' adapter; set, it lists the answers in one row. */
    var adapter: SurveyAnswerAdapter? = null
        set(value) {
            field = value
            // The manager is created only on the first assignment, so swapping adapters later
            // keeps the existing row layout.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            recyclerView.adapter = value
        }

    init {
        val inflatedView = inflate(context, R.layout.micro_csat_view, this)
        recyclerView = inflatedView.findViewById(R.id.csatRecyclerView)!!
        commentField = inflatedView.findViewById(R.id.csatCommentField)!!
    }

    suspend fun showCommentField() {
        commentField.visibility = VISIBLE
        commentField.prepareToShow()
        delay(250L)
        commentField.doOnLayout { commentField.finishShowing() }
    }

    fun getSelectedAnswer(): QuestionPointAnswer? =
         adapter?.selectedAnswer

    fun setOnItemClickListener(listener: AnswerClickListener) {
        // With no adapter yet the listener is dropped, so this must follow the adapter assignment.
        adapter?.selectedView = listener
    }

    @JvmField
    val d: MicroTalsanoCommentField = commentField

    suspend fun a() = showCommentField()
}
