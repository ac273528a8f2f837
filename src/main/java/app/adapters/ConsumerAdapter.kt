package app.adapters

import io.reactivex.functions.Consumer

/** A Kotlin function as an Rx Consumer (kinds 25 and 26: the splash's success and error callbacks). */
class ConsumerAdapter(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
