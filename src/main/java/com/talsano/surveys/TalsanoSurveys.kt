package com.talsano.surveys

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import answers.AnswerRepository
import app.document.flow.LoadingState
import app.errors.ErrorReporter
import app.capture.TaggedDispatcher
import app.liveness.observers.SdkController
import app.workspace.WorkspaceSession
import app.workspace.tasks.LoadWorkspaceJob
import app.workspace.tasks.SurveyHolder
import com.talsano.surveys.entities.survey.NetworkTargetingEvent
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.entities.survey.toEventSuggestion
import com.talsano.surveys.infrastructure.network.TalsanoSuggestionsApi
import core.logging.impl.ErrorLogger
import events.ActiveEvent
import talsano.store.EventSuggestionsManager
import com.talsano.surveys.entities.survey.audience.AudienceRelation
import com.talsano.surveys.entities.survey.getEventDelayTriggers
import com.talsano.surveys.infrastructure.network.NetworkSurvey
import com.talsano.surveys.infrastructure.network.TalsanoApi
import displayfilter.EventDisplayFilter
import events.SurveyEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.DefaultLogger
import survey.Dependencies
import survey.SurveyManager
import survey.audience.AudienceCondition
import survey.audience.AudienceGroup
import survey.point.PointContext
import traits.UserTrait
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The survey SDK's start: [initialize] with the workspace key, set the user, then [invokeEvent]
 * loads the workspace and shows the first of its surveys that the event triggers and whose
 * audience rules hold for this user and device.
 */
object TalsanoSurveys {
    private var controller: SdkController? = null
    private var submitter: SdkController? = null
    private var workspaceKey: String? = null
    private var baseUrl: String? = null
    private var suggestions: EventSuggestionsManager? = null
    private val logger = DefaultLogger()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Listeners of the answers given and the surveys finished. */
    val events: SurveyEvents get() = submitter!!.holder as SurveyEvents

    private val manager: SurveyManager get() = controller!!.holder as SurveyManager

    @JvmStatic
    fun initialize(context: Context, key: String) {
        if (controller == null || workspaceKey != key) {
            val created = SdkController(context, key)
            SdkController.instance = created
            SdkController.initialised = true
            controller = created
            // The controller that submits answers: the listeners' events in holder, the
            // dispatcher the visitor is read on in extra, the response ids by survey in dialog and
            // the logger in data, as submitAnswer and saveAnswer read them.
            val submitting = SdkController()
            submitting.holder = SurveyEvents(created.holder as SurveyManager)
            submitting.extra = Dispatchers.IO
            submitting.dialog = ConcurrentHashMap<String, Any?>()
            submitting.data = logger
            submitter = submitting
            workspaceKey = key
            baseUrl = Dependencies(context).baseUrl
            suggestions = EventSuggestionsManager(TalsanoSuggestionsApi(baseUrl!!, key), ErrorLogger())
        }
    }

    /** The user's id and traits; a null value removes a trait. */
    @JvmStatic
    fun setUserTraits(traits: Map<String, String?>) {
        SdkController.updateUserTraits(ArrayList(traits.map { UserTrait(it.key, it.value) }))
    }

    /**
     * Once the workspace is loaded (with the events the backend knows), the event is tracked: a name
     * or property keys the backend does not know yet are sent to it as a suggestion.
     */
    @JvmStatic
    @JvmOverloads
    fun invokeEvent(activity: Activity, event: String, properties: Map<String, Any?> = emptyMap()) {
        SdkController.checkInitialised()
        val manager = manager
        val session = WorkspaceSession(TalsanoApi(baseUrl!!, workspaceKey!!), Dispatchers.Main, ErrorReporter(logger), manager)
        scope.launch {
            LoadWorkspaceJob(session)()
            withContext(Dispatchers.Main) {
                val workspace = manager.workspaceHolder.value ?: return@withContext
                suggestions?.let {
                    it.cachedSuggestions = workspace.events.filter { known -> known.type == NetworkTargetingEvent.TYPE_MOBILE }.map { known -> known.toEventSuggestion() }
                    it.enabled = true
                    it.onEventTracked(ActiveEvent(event, properties, System.currentTimeMillis()))
                }
                val survey = pickSurvey(workspace, event, activity.application) ?: return@withContext
                // An event trigger with a delay shows the survey that many seconds after the event.
                val delaySeconds = workspace.getEventDelayTriggers().firstOrNull { it.name == event && it.surveyId == survey.id }?.delay ?: 0L
                delay(delaySeconds * 1000)
                show(activity, survey)
            }
        }
    }

    /** The first survey that one of its event filters names and whose audience holds. */
    fun pickSurvey(workspace: Workspace, event: String, application: Application): NetworkSurvey? {
        val holder = SurveyHolder(manager)
        val device = LoadingState(null, null, null, application)
        return workspace.surveys.firstOrNull { survey ->
            survey.displayFilters.filterIsInstance<EventDisplayFilter>().any { filter -> filter.triggers.any { it.name == event } } &&
                isSatisfied(survey.audienceGroup(holder, device))
        }
    }

    /** AND: every condition holds; OR: at least one does. */
    @JvmStatic
    fun isSatisfied(group: AudienceGroup): Boolean {
        val conditions = group.conditions.map { it as AudienceCondition }
        return when (group.relation) {
            AudienceRelation.AND -> conditions.all { it.isSatisfied() }
            AudienceRelation.OR -> conditions.any { it.isSatisfied() }
        }
    }

    private fun show(activity: Activity, survey: NetworkSurvey) {
        val submitting = submitter!!
        // Each showing of a survey is one response.
        @Suppress("UNCHECKED_CAST")
        (submitting.dialog as ConcurrentHashMap<String, Any?>)[survey.id] = UUID.randomUUID().toString()
        PointContext.current = PointContext(survey, submitting, controller!!.extra as AnswerRepository).also {
            it.taggedDispatcher = TaggedDispatcher(manager.storage.loadTraits().associateTo(HashMap()) { trait -> trait.key to trait.value }, 0)
        }
        activity.startActivity(Intent(activity, SurveyActivity::class.java))
    }
}
