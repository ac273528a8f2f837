package common

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Hands an Rx value to the callback; serves as consumer, mapper or filter (the callback's answer). */
class RxConsumer(val callback: (Any?) -> Any?, val id: Int) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {
    override fun accept(value: Any) {
        callback(value)
    }

    override fun apply(value: Any): Any = callback(value) ?: Unit

    override fun test(value: Any): Boolean = callback(value) == true
}
