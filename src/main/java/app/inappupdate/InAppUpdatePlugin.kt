/*
 * Maps method-channel calls onto the update manager, with state shared in one InAppUpdateHandler.
 * onAttachedToEngine creates the manager and the channel. The activity attach and detach methods
 * track the current activity and register this object for lifecycle callbacks. onMethodCall and
 * onActivityResumed read that state. performImmediateUpdate answers with an error until
 * handler.appUpdateInfo is set and an activity is attached.
 */
package app.inappupdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import questionnaire.ActionHandler
import vc.p_2
import vc.q_2

/**
 * The in-app update plugin: "checkForUpdate" answers the update info as a map (ActionHandler kind
 * 7), "performImmediateUpdate" starts the immediate update flow for the info last checked, and an
 * immediate update that is in progress when the activity resumes is started again (kind 8).
 * Play's store is not reachable here: the app-update library's fake manager stands in for it.
 */
class InAppUpdatePlugin : rc.c, sc.a_2, Application.ActivityLifecycleCallbacks {
    val handler = InAppUpdateHandler()
    private var channel: q_2? = null
    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: rc.b) {
        handler.appUpdateManager = FakeAppUpdateManager(binding.a)
        channel = q_2(binding.c, "de.ffuf.in_app_update/methods").also { it.b { call, result -> onMethodCall(call, result) } }
    }

    override fun onDetachedFromEngine(binding: rc.b) {
        // Dropping the channel on detach means a later attach builds a fresh one.
        channel?.b(null)
        channel = null
    }

    fun onMethodCall(call: MethodCall, result: p_2) {
        // The !! relies on onAttachedToEngine having run; a call before that throws
        // NullPointerException.
        val manager = handler.appUpdateManager!!
        when (call.method) {
            "checkForUpdate" -> {
                val reply = object : MethodChannel.Result {
                    override fun success(value: Any?) = result.success(value)
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = result.error(errorCode, errorMessage, errorDetails)
                }
                // On success the info goes to ActionHandler kind 7, which answers the call. A
                // failed task answers TASK_FAILURE with the exception's message.
                manager.appUpdateInfo
                    .addOnSuccessListener { ActionHandler(handler, reply, 7)(it) }
                    .addOnFailureListener { result.error("TASK_FAILURE", it.message, null) }
            }
            "performImmediateUpdate" -> {
                val info = handler.appUpdateInfo
                val host = activity
                if (info == null || host == null) {
                    result.error("REQUIRE_CHECK_FOR_UPDATE", "Call checkForUpdate first, with an activity attached", null)
                    return
                }
                // The requested type is kept in the shared handler before the flow starts.
                handler.updateType = AppUpdateType.IMMEDIATE
                // The caller receives the Boolean that startUpdateFlowForResult returns; 1276 is
                // passed as the request code.
                result.success(manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, host, 1276))
            }
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToActivity(binding: sc.b) {
        // The cast expects an mc.c binding; any other binding type throws ClassCastException.
        activity = (binding as mc.c).a
        // Callbacks registered on the application fire for every activity, so onActivityResumed
        // filters by identity.
        activity!!.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A configuration change unregisters first and registers again for the new activity, so the
     * callbacks never run twice.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: sc.b) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        // The safe calls make a detach without an attached activity a no-op.
        activity?.application?.unregisterActivityLifecycleCallbacks(this)
        activity = null
    }

    override fun onActivityResumed(resumed: Activity) {
        if (resumed === activity) {
            // Each resume fetches fresh update info; if the manager was never set, nothing is
            // checked.
            handler.appUpdateManager?.appUpdateInfo?.addOnSuccessListener { ActionHandler(handler, resumed, 8)(it) }
        }
    }

    override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(started: Activity) {}
    override fun onActivityPaused(paused: Activity) {}
    override fun onActivityStopped(stopped: Activity) {}
    override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(destroyed: Activity) {}
}
