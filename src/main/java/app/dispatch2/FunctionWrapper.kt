package app.dispatch2

import io.reactivex.functions.Consumer

/**
 * A Kotlin function as an Rx Consumer: the success and error callbacks of identification.flow.CybeDex's
 * requests. kind tells the call sites apart (7-14) and changes nothing in what it does.
 */
class FunctionWrapper<T>(@JvmField val function: (T) -> Any?, @JvmField val kind: Int) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
