package app.gallaza.ui

/**
 * A request's answer handed to the view model: the case tells which request (3 document types
 * failed, 9 providers loaded, 10 providers failed, 11 an upload finished, 12 an upload failed).
 */
class GallazaViewModelCallback(val viewModel: GallazaViewModelContract, val case: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        viewModel.onRequestResult(case, value)
        return Unit
    }
}
