package screens

import android.content.SharedPreferences
import app.liveness.observers.SdkController
import events.SurveyEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import platform.DefaultLogger
import survey.SurveyManager
import time.Clock
import java.util.Date

/**
 * Follows the app's screens for survey triggers: each screen the app reports is remembered with
 * its time, published on [screenEvents], and the delay scheduler then waits out the screen delays
 * of the workspace; when one has elapsed the screen is published on [delayEvents].
 */
class ScreenTracker(
    val storage: SurveyManager.Storage,
    val screenEvents: MutableSharedFlow<String>,
    val eventEvents: MutableSharedFlow<String>,
    val delayEvents: MutableSharedFlow<String>,
    val manager: SurveyManager,
    val scheduler: SdkController?,
    val eventTracker: SurveyEvents,
    val preferences: SharedPreferences,
    val clock: Clock,
    val logger: DefaultLogger,
    val workspaceManager: SurveyManager,
    val errorLog: DefaultLogger,
    val dateProvider: () -> Date,
) {
    private val visits = LinkedHashSet<ScreenVisit>()

    /** The app shows the screen [name]. */
    fun trackScreen(name: String) {
        synchronized(visits) { visits.add(ScreenVisit(name, clock.currentTimeMillis())) }
        logger.log("Screen: $name")
        screenEvents.tryEmit(name)
        scheduler?.scheduleScreenDelays(synchronized(visits) { LinkedHashSet(visits) }) { delayEvents.tryEmit(name) }
    }

    /** The app tracked the event [name]. */
    fun trackEvent(name: String) {
        eventEvents.tryEmit(name)
    }
}
