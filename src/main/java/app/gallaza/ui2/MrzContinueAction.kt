/*
 * Continue action for the identification results screen, with behaviour chosen by variant. Variant
 * 0 logs the press and passes the result to the fragment's result handling. Any other variant
 * treats the press as a retry after no document was found. If the validator reports attempts left,
 * the action picks a destination from the step state and dispatches it. Otherwise it posts a
 * too-many-reattempts error.
 */
package app.gallaza.ui2

import app.codec.StringResolver
import app.flow.BooleanEvent
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.models.IssuingCountrySkippedEnum
import com.gallaza.gallazaSdk.identificationresults.domain.models.HandleBackActionFromIdentificationResultsEnum

class MrzContinueAction(
    val fragment: IdentificationResultsFragment,
    val result: AuthenticationResultResponseInternal,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, "mrzContinueButtonPressed")
                fragment.handleAuthenticationResult(result)
            }
            else -> {
                fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag, "docNotFoundContinueButtonPressed")
                if (fragment.resultValidator.hasAttemptsLeft(result)) {
                    val stateSource = fragment.viewModel.stepPresenter.stateSource
                    // A null state source falls to the else branch. There, a null camera-session
                    // answer counts as false, so with no state the destination is document
                    // selection.
                    when (stateSource?.getIssuingCountrySkipped()) {
                        IssuingCountrySkippedEnum.IssuingCountryNotSkipped -> HandleBackActionFromIdentificationResultsEnum.NavigateToCountrySelection
                        else -> {
                            if (stateSource?.isCameraSessionRequired() ?: false) {
                                HandleBackActionFromIdentificationResultsEnum.NavigateToCameraSession
                            } else {
                                HandleBackActionFromIdentificationResultsEnum.NavigateToDocumentSelection
                            }
                        }
                    }.let {
                        // Only the three destinations picked above can reach this point, so the
                        // else arm does nothing. Country selection only posts the busy flag here,
                        // and a camera session reuses the normal result handling.
                        when (it) {
                            HandleBackActionFromIdentificationResultsEnum.NavigateToDocumentSelection -> fragment.viewModel.uiLiveDataHolder.documentSelectionNavigation.setValue(BooleanEvent(true))
                            HandleBackActionFromIdentificationResultsEnum.NavigateToCountrySelection -> fragment.viewModel.postBusy(true)
                            HandleBackActionFromIdentificationResultsEnum.NavigateToCameraSession -> fragment.handleAuthenticationResult(result)
                            else -> Unit
                        }
                    }
                } else {
                    // The error text is resolved from the activity, so the error is posted only
                    // while the fragment is attached. When it is detached, the press ends after
                    // logging.
                    if (fragment.activity != null) {
                        fragment.viewModel.postError(
                            GallazaError(
                                GallazaErrorResponse("TOO_MANY_REATTEMPTS", StringResolver.resolve(fragment.requireActivity(), "TOO_MANY_REATTEMPTS")),
                                false
                            )
                        )
                    }
                }
            }
        }
    }
}
