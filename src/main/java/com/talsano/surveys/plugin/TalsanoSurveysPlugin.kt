package com.talsano.surveys.plugin

import android.app.Activity
import app.channel.MessageHandler
import app.tasks.ReplyCallback
import com.talsano.surveys.TalsanoSurveys
import events.SurveyEvents

/**
 * The plugin through which the app's Dart side starts the survey SDK. A message on [CHANNEL] is a
 * map with "workspaceKey", "userId", optional "traits", "event" and its optional "properties"; it initializes the SDK, sets
 * the user and invokes the event (which shows a survey the event triggers for this user). Each
 * answer and each finished survey goes back to the Dart side on [EVENTS_CHANNEL].
 */
class TalsanoSurveysPlugin : rc.c, sc.a_2, SurveyEvents.Listener {
    private var binding: rc.b? = null
    private var activity: Activity? = null
    private var registeredEvents: SurveyEvents? = null

    override fun onAttachedToEngine(binding: rc.b) {
        this.binding = binding
        binding.c.setMessageHandler(CHANNEL, MessageHandler { message, reply -> onMessage(message, reply) })
    }

    override fun onDetachedFromEngine(binding: rc.b) {
        binding.c.setMessageHandler(CHANNEL, null)
        registeredEvents?.listeners?.remove(this)
        registeredEvents = null
        this.binding = null
    }

    override fun onAttachedToActivity(binding: sc.b) {
        activity = (binding as mc.c).a
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: sc.b) {
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    private fun onMessage(message: Any?, reply: ReplyCallback) {
        try {
            val call = message as Map<*, *>
            val host = activity ?: throw IllegalStateException("No activity to show a survey in")
            TalsanoSurveys.initialize(host, call["workspaceKey"] as String)
            val traits = LinkedHashMap<String, String?>()
            (call["traits"] as Map<*, *>?)?.forEach { (key, value) -> traits[key as String] = value as String? }
            traits["user_id"] = call["userId"] as String?
            TalsanoSurveys.setUserTraits(traits)
            val events = TalsanoSurveys.events
            if (this !in events.listeners) {
                events.listeners.add(this)
            }
            registeredEvents = events
            val properties = LinkedHashMap<String, Any?>()
            (call["properties"] as Map<*, *>?)?.forEach { (key, value) -> properties[key as String] = value }
            TalsanoSurveys.invokeEvent(host, call["event"] as String, properties)
            reply.reply(listOf(true))
        } catch (e: Exception) {
            reply.reply(listOf(e.toString(), e.javaClass.simpleName, null))
        }
    }

    override fun onAnswered(event: Map<String, Any?>) {
        send(event)
    }

    override fun onSurveyFinished(surveyId: String) {
        send(mapOf("event_type" to "onSurveyCompleted", "surveyId" to surveyId))
    }

    private fun send(event: Map<String, Any?>) {
        binding?.c?.send(EVENTS_CHANNEL, event, ReplyCallback { })
    }

    companion object {
        const val CHANNEL = "talsano_surveys"
        const val EVENTS_CHANNEL = "talsano_surveys/events"
    }
}
