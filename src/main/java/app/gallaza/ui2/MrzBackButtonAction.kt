/*
 * Back-button action for the identification results screen: variant 0 hides the progress indicator
 * and advances the flow, while any other variant only logs the press.
 */
package app.gallaza.ui2

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

class MrzBackButtonAction(val fragment: IdentificationResultsFragment, val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                fragment.viewModel.showProgress(false)
                fragment.viewModel.navigateNext()
            }
            else -> fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, "mrzBackButtonPressed")
        }
    }
}
