package com.ixrevan.idensic.mobile.sdk.plugin

import android.app.Activity
import android.content.Context
import com.ixrevan.idensic.mobile.sdk.plugin.bridge.SNSPluginRemoteMethodBridge
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.model.SNSException

/**
 * The plugin's side of its channel: the application context and the activity the SDK is started
 * from, the engine's messenger while attached, and the SDK's state changes, which go to the Dart
 * side as "onStatusChanged" with the new and previous state.
 */
class MethodCallHandler {
    var context: Context? = null
    var currentActivity: Activity? = null
    var bridge: SNSPluginRemoteMethodBridge? = null
    var sdkState: SNSSDKState? = null

    fun startListening(messenger: V7.p_2) {
        bridge = SNSPluginRemoteMethodBridge(messenger)
    }

    fun stopListening() {
        bridge = null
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
