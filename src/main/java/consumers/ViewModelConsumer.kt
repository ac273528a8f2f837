package consumers

import io.reactivex.functions.Consumer

/** Hands a request's value (or error, or subscription) to the view model's callback. */
class ViewModelConsumer(val callback: (Any?) -> Any?, val id: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback(value)
    }
}
