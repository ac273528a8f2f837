package upload

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value to the given callback. */
class UploadConsumer(val callback: (Any?) -> Any?, val id: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback(value)
    }
}
