package survey

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import answers.AnswerRepository
import app.liveness.observers.SdkController
import events.SurveyEvents
import keys.WorkspaceKeyHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import platform.DefaultLogger
import screens.ScreenTracker
import time.Clock
import widget.ArgumentVisitor
import java.util.Date

/**
 * The survey SDK's objects, made on first use and then shared. The screen tracker, the delay
 * scheduler and the answer repository are filled in by their users under this object's lock.
 */
class Dependencies(context: Context) {
    private val appContext = context.applicationContext ?: context
    private val preferences: SharedPreferences by lazy { appContext.getSharedPreferences("talsano_surveys", Context.MODE_PRIVATE) }
    private val logger = DefaultLogger()

    val surveyManager: SurveyManager by lazy { SurveyManager(preferences) }
    private val events: SurveyEvents by lazy { SurveyEvents(surveyManager) }
    private val keyHolder: WorkspaceKeyHolder by lazy { WorkspaceKeyHolder(preferences, logger) }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** The backend's address (the system property [BASE_URL_PROPERTY] points it elsewhere); set before the first answer is sent. */
    var baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.talsano.example"

    var screenTracker: ScreenTracker? = null
    var delayScheduler: SdkController? = null
    var answerRepository: AnswerRepository? = null

    fun manager(): SurveyManager = surveyManager

    /** Surveys are shown from the main thread. */
    fun displayEngine(): Handler = mainHandler

    fun storage(): SurveyManager.Storage = surveyManager.storage

    /** A new stream of names (screens, events, elapsed delays). */
    fun createStream(): MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 16)

    fun clock(): Clock = Clock.System

    fun logger(): DefaultLogger = logger

    fun errorLog(): DefaultLogger = logger

    fun eventTracker(): SurveyEvents = events

    fun preferences(): SharedPreferences = preferences

    fun dateProvider(): () -> Date = { Date() }

    fun api(): SurveyApi = SurveyApi.Http(baseUrl)

    fun requestLog(): MutableList<String> = requests

    fun workspaceKeyHolder(): WorkspaceKeyHolder = keyHolder

    /**
     * Refreshing sends the answers still queued, off the main thread; the workspace itself is
     * loaded by the SDK's loader.
     */
    fun workspaceRefresher(): ArgumentVisitor = ArgumentVisitor { Thread { answerRepository?.sendPending() }.start() }

    companion object {
        const val BASE_URL_PROPERTY = "talsano.api.baseUrl"
    }
}
