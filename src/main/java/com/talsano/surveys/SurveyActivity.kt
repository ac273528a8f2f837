package com.talsano.surveys

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.NetworkSurveyPoint
import survey.point.PointContext
import survey.submit.MicroPollFragment
import survey.submit.MicroSubmitFragment
import survey.submit.MicroSurveyFragment
import survey.submit.SurveyPointFragment

/**
 * The screen a survey's points show in, one card after another: the point's card (header, title, its question
 * fragment, the submit buttons, footer) as the point's handler fills it. The card's submit publishes the point's
 * answers, and the point they lead to shows here, until the survey ends.
 */
class SurveyActivity : FragmentActivity() {
    /** The survey shown, with the submitting controller and the branching rules. */
    @JvmField var l: PointContext? = null

    private var containerId = 0
    var currentPoint: NetworkSurveyPoint? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = PointContext.current
        if (context == null) {
            finish()
            return
        }
        l = context
        context.onClose = { finish() }
        context.router = PointContext.Router { show(it) }
        val container = FrameLayout(this)
        containerId = savedInstanceState?.getInt("talsano_container_id") ?: View.generateViewId()
        container.id = containerId
        setContentView(container)
        if (savedInstanceState == null) {
            context.definition.points.firstOrNull()?.let { context.router.navigate(SurveyPointDisplayRequest(it.point as SurveyPoint, false)) } ?: finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("talsano_container_id", containerId)
    }

    /**
     * Shows the point's card; a point stepped back to is already on top of the history. A point with neither
     * title nor introduction shows on the poll card, which has none.
     */
    private fun show(request: SurveyPointDisplayRequest) {
        val context = l!!
        currentPoint = context.definition.points.first { it.point === request.point || it.question === request.point }
        if (!request.goingBack) {
            context.history.push(request.point)
        }
        val card: SurveyPointFragment = if (request.point.title.isNullOrBlank() && request.point.introduction.isNullOrBlank()) MicroPollFragment() else MicroSurveyFragment()
        card.arguments = Bundle().apply { putParcelable("SURVEY_POINT", request.point) }
        supportFragmentManager.beginTransaction().replace(containerId, card).commitNow()
    }

    /** The screen's own colours, for a survey whose theme gives none. */
    fun defaultColors(): MicroColorScheme = MicroColorScheme(
        ContextCompat.getColor(this, R.color.talsano_background),
        ContextCompat.getColor(this, R.color.talsano_question),
        ContextCompat.getColor(this, R.color.talsano_answer),
        ContextCompat.getColor(this, R.color.talsano_button),
    )

    private fun card(): SurveyPointFragment = supportFragmentManager.findFragmentById(containerId) as SurveyPointFragment

    /** The shown card's title, required label and submit button. */
    val titleView: TextView
        get() = (card() as MicroSurveyFragment).titleView

    val requiredView: TextView
        get() = (card() as MicroSurveyFragment).requiredView

    val submitButton: Button
        get() = (card().childFragmentManager.findFragmentById(R.id.talsano_submit_container) as MicroSubmitFragment).submitView.f
}
