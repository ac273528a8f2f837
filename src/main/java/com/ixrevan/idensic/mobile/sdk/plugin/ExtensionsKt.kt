/*
 * Adds a suspending call over q_2: the coroutine sends a named method with its arguments through a
 * and waits for the p_2 callback to answer. A success reply becomes the return value, while error
 * and not-implemented replies become exceptions.
 */
@file:JvmName("ExtensionsKt")

package com.ixrevan.idensic.mobile.sdk.plugin

import vc.p_2
import vc.q_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun q_2.invokeMethodBlock(method: String, arguments: Any? = null): Any? = suspendCoroutine {
    a(method, arguments, object : p_2 {
        override fun notImplemented() {
            it.resumeWithException(Exception("Method $method is not implemented"))
        }

        // Only the message is kept; errorCode and errorDetails are dropped, and a null message
        // gives an exception with no message.
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            val exception = Exception(errorMessage)
            it.resumeWithException(exception)
        }

        override fun success(response: Any?) {
            it.resume(response)
        }
    })
}
