/*
 * Declares a continuation holding a coroutine context and resumed with an untyped result.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

interface Continuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
