package functions

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A Kotlin function handed to Rx as (function, kind): as the request's map (kind 12) its result
 * goes on down the chain, as the success (13) or error (14) consumer its result is dropped.
 */
class SessionFunction(private val function: (Any?) -> Any?, val kind: Int) : Function<Any, Any>, Consumer<Any> {
    override fun apply(value: Any): Any = function(value) as Any

    override fun accept(value: Any) {
        function(value)
    }
}
