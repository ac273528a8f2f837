package com.ixrevan.idensic.mobile.sdk.plugin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.processing.d_2
import app.identity.DeferredTask
import com.ixrevan.sns.core.SNSMobileSDK
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.runBlocking
import vc.p_2
import vc.q_2
import com.ixrevan.idensic.mobile.sdk.plugin.bridge.SNSPluginRemoteMethodBridge
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.model.SNSException

/**
 * The plugin's side of its channel: the application context and the activity the SDK is started
 * from, the engine's messenger while attached, and the SDK's state changes, which go to the Dart
 * side as "onStatusChanged" with the new and previous state. A "launchSNSMobileSDK" call from the
 * Dart side builds the SDK with the call's access token and locale and launches it; when the token
 * is missing the SDK asks for one, and the handler asks the Dart side ("onTokenExpired").
 */
class MethodCallHandler {
    var context: Context? = null
    var currentActivity: Activity? = null
    var bridge: SNSPluginRemoteMethodBridge? = null
    var sdkState: SNSSDKState? = null
    var channel: q_2? = null
    var sdk: SNSMobileSDK? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startListening(messenger: V7.p_2) {
        bridge = SNSPluginRemoteMethodBridge(messenger)
        channel = q_2(messenger, SNSPluginRemoteMethodBridge.CHANNEL).also { it.b { call, result -> onMethodCall(call, result) } }
    }

    fun stopListening() {
        channel?.b(null)
        channel = null
        bridge = null
    }

    fun onMethodCall(call: MethodCall, result: p_2) {
        when (call.method) {
            "launchSNSMobileSDK" -> {
                val activity = currentActivity
                if (activity == null) {
                    result.error("NO_ACTIVITY", "The plugin is not attached to an activity", null)
                    return
                }
                val arguments = call.arguments as Map<*, *>
                val snsSdk = buildSdk(activity, arguments["accessToken"] as String?, arguments["locale"] as String?)
                sdk = snsSdk
                snsSdk.launch()
                result.success(mapOf("success" to (snsSdk.state.name != "Failed"), "status" to snsSdk.state.name))
            }
            "dismiss" -> {
                sdk?.dismiss()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /** The SDK with the handlers whose bodies run on the main thread (stateHandler, errorHandler, eventHandler). */
    fun buildSdk(activity: Activity, accessToken: String?, locale: String?): SNSMobileSDK {
        val tokenHandler = SNSMobileSDK.TokenHandler { runBlocking { channel?.invokeMethodBlock("onTokenExpired") } as String? }
        val stateHandler = SNSMobileSDK.StateHandler { newState, prevState -> mainHandler.post(d_2(this, newState, prevState, 6)) }
        val errorHandler = SNSMobileSDK.ErrorHandler { exception -> mainHandler.post(DeferredTask(this, exception, 5)) }
        val eventHandler = SNSMobileSDK.EventHandler { event -> mainHandler.post(DeferredTask(event, this, 6)) }
        return SNSMobileSDK(activity, accessToken, locale, tokenHandler, stateHandler, errorHandler, eventHandler)
    }

    fun setCtx(ctx: Context?) {
        context = ctx
    }

    fun setActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun onSdkStateChanged(newState: SNSSDKState, prevState: SNSSDKState) {
        sdkState = newState
        bridge?.let {
            SNSPluginRemoteMethodBridge.a(it, "onStatusChanged", mapOf("newStatus" to newState.name, "prevStatus" to prevState.name))
        }
    }

    /** The SDK's error listener that the handler builds the SDK with: each error goes to the Dart side as "onError". */
    fun onSdkError(exception: SNSException) {
        bridge?.let {
            SNSPluginRemoteMethodBridge.a(it, "onError", mapOf("message" to exception.message))
        }
    }

    /** The SDK's event listener that the handler builds the SDK with: each event goes to the Dart side as "onEvent". */
    fun onSdkEvent(event: SNSEvent) {
        bridge?.let {
            SNSPluginRemoteMethodBridge.a(it, "onEvent", mapOf("eventType" to event.eventType, "payload" to event.payload))
        }
    }
}
