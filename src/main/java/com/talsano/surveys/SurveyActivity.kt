package com.talsano.surveys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.styles.StyleBase
import app.survey.matrix.MatrixSurveyPoint
import app.ui2.MatrixQuestionFragment
import app.survey.form.FormFragment
import app.survey.ui.CommentFragment
import app.survey.ui2.SurveyTextFragment
import app.ui.layout.NpsFragment
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import ctaquestion.CtaFragment
import multiplequestion.MultipleChoiceFragment
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.NetworkSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import question.BaseShapeFragment
import question.QuestionFragment
import survey.common.AnswerCallback
import survey.choice.ChoiceFragment
import survey.common.QuestionFragmentCore
import survey.numerical.ui.NumericalQuestionFragment
import survey.point.PointContext
import survey.preview.PreviewController
import survey.question.micro.MicroQuestionFragment
import velrabex.MicroVelraBexFragment

/**
 * The screen a survey's points show in, one after another: the point's title, its question
 * fragment and the submit button. Submitting a point that its fragment does not find valid (a
 * required point with no answer) is held back; otherwise the answers are published and the point
 * the answer leads to is shown, until the survey ends.
 */
class SurveyActivity : FragmentActivity(), AnswerCallback {
    /** The survey shown, with the submitting controller and the branching rules. */
    @JvmField var l: PointContext? = null

    lateinit var titleView: TextView
    lateinit var requiredView: TextView
    lateinit var submitButton: Button
    private var containerId = 0
    var currentPoint: NetworkSurveyPoint? = null
        private set
    private var validation: QuestionValidationState? = null
    private var lastAnswer: SurveyAnswer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = PointContext.current
        if (context == null) {
            finish()
            return
        }
        l = context
        context.onClose = { finish() }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.talsano_background))
        titleView = TextView(this)
        titleView.setTextColor(ContextCompat.getColor(this, R.color.talsano_question))
        titleView.textSize = 18f
        requiredView = TextView(this)
        requiredView.setText(R.string.talsano_answer_required)
        requiredView.setTextColor(ContextCompat.getColor(this, R.color.talsano_required))
        requiredView.visibility = View.GONE
        val container = FrameLayout(this)
        containerId = View.generateViewId()
        container.id = containerId
        submitButton = Button(this)
        submitButton.setText(R.string.talsano_submit)
        submitButton.setOnClickListener { submit() }
        root.addView(titleView)
        root.addView(requiredView)
        root.addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(submitButton)
        setContentView(root)
        context.definition.points.firstOrNull()?.let { show(it) } ?: finish()
    }

    private fun show(point: NetworkSurveyPoint) {
        currentPoint = point
        validation = null
        lastAnswer = null
        l!!.history.add(point.question.id)
        titleView.text = l!!.taggedDispatcher.applyReplacements(point.title)
        requiredView.visibility = View.GONE
        // A CTA point's button is the submit button, with the CTA's own text when it has one.
        val ctaText = (point.point as? SurveyCtaSurveyPoint)?.ctaSettings?.buttonText
        if (ctaText.isNullOrBlank()) submitButton.setText(R.string.talsano_submit) else submitButton.text = ctaText
        val colors = MicroColorScheme(
            ContextCompat.getColor(this, R.color.talsano_background),
            ContextCompat.getColor(this, R.color.talsano_question),
            ContextCompat.getColor(this, R.color.talsano_answer),
            ContextCompat.getColor(this, R.color.talsano_button),
        )
        // The contact form's fragment stands on the other question base (its scheme is pointColorScheme).
        val fragment: Fragment = if (point.answerType == "form") {
            FormFragment().also {
                it.answerCallback = this
                it.pointColorScheme = colors
                it.arguments = Bundle().apply { putParcelable("SURVEY_POINT", point.point) }
            }
        } else if (point.answerType == "matrix") {
            createMatrixFragment(point, colors)
        } else {
            createFragment(point).also {
                it.answerCallback = this
                it.colorScheme = colors
            }
        }
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
    }

    /** The question fragment of the point's answer type, with the point as its argument. */
    private fun createFragment(point: NetworkSurveyPoint): QuestionFragmentCore<MicroColorScheme> {
        @Suppress("UNCHECKED_CAST")
        return (point.point as com.talsano.surveys.entities.survey.questions.SurveyPoint).getDisplayer(l!!).createFragment() as QuestionFragmentCore<MicroColorScheme>
    }

    /** The matrix point's fragment, built by its handler (with the survey's texts), the handler passing its validation on. */
    private fun createMatrixFragment(point: NetworkSurveyPoint, colors: MicroColorScheme): Fragment {
        val handler = MatrixSurveyPoint(point.question, l!!)
        handler.validationCallback = this
        return (handler.createFragment() as MatrixQuestionFragment).also {
            it.answerCallback = this
            it.pointColorScheme = colors
            it.pointHandler = handler
        }
    }

    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(containerId)

    /** Whether the shown fragment finds its input valid (a required point needs an answer). */
    private fun isReady(fragment: Fragment?): Boolean = when (fragment) {
        is BaseShapeFragment<*> -> fragment.isValid()
        is point.PointFragment<*> -> fragment.isAnswerValid()
        is survey.PointFragment<*> -> fragment.isAnswerValid()
        is StyleBase<*> -> fragment.isAnswerValid()
        is app.survey.matrix.QuestionFragment<*> -> fragment.isAnswerValid()
        is QuestionFragment<*> -> fragment.validateFields()
        else -> validation?.isSuccess == true
    }

    /** The fragment's answers; a point left empty is sent as one blank answer. */
    private fun collectAnswers(fragment: Fragment?): List<SurveyAnswer> {
        val answers = when (fragment) {
            is BaseShapeFragment<*> -> fragment.collectAnswers().filterNotNull()
            is point.PointFragment<*> -> fragment.collectAnswers() ?: emptyList()
            is survey.PointFragment<*> -> fragment.getAnswers()
            is StyleBase<*> -> fragment.buildAnswers()
            is ChoiceFragment -> fragment.collectAnswers()
            is MultipleChoiceFragment -> fragment.collectAnswers()
            is app.survey.matrix.QuestionFragment<*> -> fragment.collectAnswers()
            is QuestionFragment<*> -> fragment.collectAnswers()
            else -> listOfNotNull(lastAnswer)
        }
        return answers.ifEmpty { listOf(SurveyAnswer()) }
    }

    fun submit() {
        val point = currentPoint ?: return
        val fragment = currentFragment()
        if (!isReady(fragment)) {
            requiredView.visibility = View.VISIBLE
            return
        }
        val context = l!!
        val answers = collectAnswers(fragment)
        val next = context.nextPoint(point, answers)
        context.publishResult(point, answers, next)
        // A link CTA opens its link once its answer is published (and ends the survey).
        ((point.point as? SurveyCtaSurveyPoint)?.ctaSettings as? ButtonLinkCtaSettings)?.link?.takeIf { it.isNotBlank() }?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        if (next == null) {
            currentPoint = null
            finish()
        } else {
            show(next)
        }
    }

    override fun onValidationStateChanged(state: QuestionValidationState) {
        validation = state
        if (state.isSuccess) {
            requiredView.visibility = View.GONE
        }
    }

    override fun onAnswerSelected(answer: SurveyAnswer, canSubmit: Boolean) {
        lastAnswer = answer
    }
}
