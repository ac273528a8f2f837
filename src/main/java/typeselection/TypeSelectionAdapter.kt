package typeselection

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** The document-type selection's Rx steps: a mapper to the request (a SingleSource) or a consumer. */
class TypeSelectionAdapter(val id: Int, val callback: (Any?) -> Any?) : Function<Any, SingleSource<Any>>, Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = callback(value) as SingleSource<Any>

    override fun accept(value: Any) {
        callback(value)
    }
}
