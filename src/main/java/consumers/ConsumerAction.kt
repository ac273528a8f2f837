package consumers

import io.reactivex.functions.Consumer

/**
 * A Kotlin function as an Rx Consumer: the identification view model's subscription steps (kinds
 * 7-9: on subscribe, on each update, on the result). kind tells the call sites apart.
 */
class ConsumerAction(@JvmField val kind: Int, @JvmField val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
