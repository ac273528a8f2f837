/*
 * Ties a MethodCallHandler to the engine and activity lifecycle. Listening starts on engine attach
 * and stops on engine detach, and the context follows the same span. The activity is set on each
 * attach and cleared on each detach, configuration changes included.
 */
package com.ixrevan.idensic.mobile.sdk.plugin

import android.util.Log
import rc.c
import sc.a_2
import sc.b

class IdensicMobileSDKPlugin : c, a_2 {
  private val handler = MethodCallHandler()

  override fun onAttachedToEngine(flutterPluginBinding: rc.b) {
    Log.v("IdensicSDKPlugin", "onAttachedToEngine")
    handler.startListening(flutterPluginBinding.c)
    handler.setCtx(flutterPluginBinding.a)
  }

  override fun onDetachedFromEngine(binding: rc.b) {
    Log.v("IdensicSDKPlugin", "onDetachedFromEngine")
    // The activity and context are cleared before listening stops, so the handler holds neither
    // once it is detached.
    handler.setActivity(null)
    handler.setCtx(null)
    handler.stopListening()
  }

  override fun onAttachedToActivity(binding: b) {
    Log.v("IdensicSDKPlugin", "onAttachedToActivity")
    handler.setActivity((binding as mc.c).a)
  }

  /**
   * Configuration changes reuse the plain detach and attach paths, so the handler is given the new
   * activity and never keeps the old one.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity()
  }

  override fun onReattachedToActivityForConfigChanges(activityPluginBinding: b) {
    onAttachedToActivity(activityPluginBinding)
  }

  override fun onDetachedFromActivity() {
    Log.v("IdensicSDKPlugin", "onDetachedFromActivity")
    handler.setActivity(null)
  }
}
