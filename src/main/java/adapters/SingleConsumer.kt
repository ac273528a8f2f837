package adapters

import io.reactivex.functions.Consumer

/** Hands a Single's value or error to the callback. */
class SingleConsumer(val callback: (Any?) -> Any?, val id: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback(value)
    }
}
