package app.identity3

import com.gallaza.gallazaSdk.idenfycore.networking.Resource

/**
 * The identification view model's callbacks for subscribe(): kind 0 forwards the result store's
 * value to the mediator, kind 1 marks the repository subscription as loading, kind 2 publishes each
 * repository update to the result store, kind 3 reports the delivered update as a success state.
 */
class ViewModelAction(
    @JvmField val viewModel: IdentificationViewModel,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> viewModel.mediator.setValue(value)
            1 -> viewModel.stateEvent.setValue(Resource.loading(null))
            2 -> viewModel.resultStore.publish(value)
            else -> viewModel.stateEvent.setValue(Resource.success(value))
        }
        return Unit
    }
}
