package app.gallaza.ui2

/**
 * What the results screen does when its dialog helper's error dialog is closed (kind 0): the flow
 * goes on.
 */
class ResultsAction(@JvmField val fragment: IdentificationResultsFragment, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.viewModel.continueFlow()
        }
    }
}
