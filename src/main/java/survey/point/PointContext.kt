package survey.point

import answers.AnswerRepository
import app.capture.TaggedDispatcher
import app.liveness.observers.SdkController
import app.survey.theme2.ThemeConfig
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.infrastructure.network.NetworkSurvey
import com.talsano.surveys.infrastructure.network.NetworkSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logic.LogicEvaluator
import survey.AnswerBatch
import java.util.concurrent.Executors
import com.talsano.surveys.entities.models.SurveyPointDisplayRequest
import app.survey.points.PointOptions
import app.survey.points.PointResult
import java.util.Stack

/**
 * One survey being shown: its points, the survey's answer count, the branching rules' evaluator,
 * and where answers go (the submitting controller, then the answer repository that sends them).
 */
class PointContext(
    val definition: NetworkSurvey,
    private val submitter: SdkController,
    private val repository: AnswerRepository,
) {
    @JvmField val survey = Survey(definition.id, definition.languageCode, definition.name, definition.theme, definition.settings)

    /** The survey as the point screens' header and footer read it: its theme, settings and answer count. */
    val surveyInternal: Survey
        get() = survey

    /** Loads the header's company logo and avatar. */
    val surveyImageLoader = SurveyImageLoadersFacade()

    /** Whether the survey's theme is dark (the status bar then takes the answer colour). */
    fun isDarkMode(): Boolean = survey.theme?.darkMode == true

    @JvmField val logicEvaluator = LogicEvaluator()

    /** Fills the placeholders ({{key}}) of the survey's texts from the values it holds: the user's traits. */
    @JvmField var taggedDispatcher = TaggedDispatcher(HashMap<String, String?>(), 0)

    /** The survey's texts for its points, as the workspace gives them. */
    val messages: SurveyMessages
        get() = definition.messages

    /** The theme the points are drawn in: the micro theme, the one the SDK's question fragments draw. */
    val theme = ThemeConfig(ThemeType.Micro)

    /** The points shown on the way to the current one (the current one on top); stepping back pops it. */
    @JvmField val history = Stack<SurveyPoint>()

    /** Whether the point about to show was stepped back to. */
    @JvmField var goingBack = false

    /** Shows a point: the survey screen. */
    lateinit var router: Router

    /** Whether the survey shows as a card over the app rather than full screen (the survey screen: full screen). */
    var isModal = false

    /** Whether the points show a back button beside submit (the survey's settings say). */
    fun hasNavigationButtons(): Boolean = survey.settings?.hasNavigationButtons == true
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var lastSubmit: Job? = null

    /**
     * The point an answered point leads to: the goTo of its branching rule or CTA button (null when
     * that point is not in the survey, which ends it), else the next point in order (null after the
     * last). A CTA button that closes or opens a link ends the survey.
     */
    fun nextPoint(point: NetworkSurveyPoint, answers: List<SurveyAnswer>): NetworkSurveyPoint? =
        // The point's handler reads its rules (or the CTA's button) from the answers.
        nextAfter(point, (point.point as SurveyPoint).getDisplayer(this).findNextStep(answers).goTo)

    /** The point a result's goTo leads to, as [nextPoint] chooses it. */
    private fun nextAfter(point: NetworkSurveyPoint, goTo: Long?): NetworkSurveyPoint? {
        val points = definition.points
        val cta = point.point as? SurveyCtaSurveyPoint
        // A CTA's button decides alone: only a "next" button goes on (to its point, else in order).
        if (cta != null && cta.ctaSettings !is ButtonNextCtaSettings) {
            return null
        }
        if (goTo != null) {
            return points.firstOrNull { it.question.id == goTo }
        }
        return points.getOrNull(points.indexOf(point) + 1)
    }

    /**
     * Hands the answers of a point to the submitting controller (which counts them, keeps them and
     * tells the app's listeners), then has the repository send what is kept.
     */
    fun publishResult(point: NetworkSurveyPoint, answers: List<SurveyAnswer>, next: NetworkSurveyPoint?) {
        val completed = next == null
        for (answer in answers) {
            answer.finished = completed
        }
        val points = definition.points
        val remaining = if (next == null) 0 else points.size - points.indexOf(next)
        val batch = AnswerBatch(survey, AnswerBatch.Point(point.question.id, point.answerType, point.title), answers, completed)
        // Each point's answers wait for the point before, so they are kept, reported and sent in
        // the order they were given.
        val previous = lastSubmit
        lastSubmit = scope.launch {
            previous?.join()
            submitter.submitAnswer(batch, remaining)
            withContext(sender) { repository.sendPending() }
        }
    }

    /**
     * Publishes a point's result as its submit button gives it: the answers are handed on, then the point the
     * result leads to shows, or the survey closes as completed.
     */
    fun publishResult(result: PointResult, options: PointOptions) {
        val point = definition.points.first { it.question.id == result.pointId }
        val next = nextAfter(point, result.goTo)
        @Suppress("UNCHECKED_CAST")
        publishResult(point, result.answers as List<SurveyAnswer>, next)
        goingBack = false
        if (next == null) close(true) else router.navigate(SurveyPointDisplayRequest(next.point as SurveyPoint, false))
    }

    /** The header's close: the survey ends, not completed. */
    fun closeSurvey() {
        close(false)
    }

    /** Shows the point a request names. */
    fun interface Router {
        fun navigate(request: SurveyPointDisplayRequest)
    }

    /** The screen showing the survey, which ends itself when the survey is closed. */
    @JvmField var onClose: ((Boolean) -> Unit)? = null

    /** Closes the survey (completed: whether it ran to its end): the screen showing it ends. */
    fun close(completed: Boolean) {
        onClose?.invoke(completed)
    }

    companion object {
        /** Sends one queue at a time, so two submits never post the same kept answer twice. */
        private val sender = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        /** The survey the SurveyActivity about to start shows. */
        @JvmField var current: PointContext? = null
    }
}
