package support

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands each Rx value (a success, an error, a mapped item) to a Kotlin function. The kind names the
 * call site only; every kind forwards the same way.
 */
class ConsumerAdapter(val function: (Any?) -> Any?, val kind: Int) : Consumer<Any>, Function<Any, Any> {
    override fun accept(value: Any) {
        function(value)
    }

    override fun apply(value: Any): Any = function(value) ?: Unit
}
