package auth

import androidx.lifecycle.MutableLiveData

/**
 * The identification's result store (ComponentFactory 1 hands the view model's one to the
 * identification view model, which observes its results): the latest result, and the results
 * kept until the final one arrives.
 */
open class FlowController(
    /** Where the latest value is posted; the results screen's state store hands its own (ResultsUseCase.stateLiveData). */
    @JvmField
    val resultLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>(),
) {

    @JvmField
    val items = ArrayList<Any?>()

    fun publish(result: Any?) {
        items.add(result)
        resultLiveData.postValue(result)
    }

    /** The store's cache of published items (the store keeps them itself); cleared when processing finishes. */
    val cache: FlowController
        get() = this
}
