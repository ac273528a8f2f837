/*
 * Reacts to each NFCReadingResult by logging it, updating the NFC step and the screen, and, for
 * success, failure and mismatch, scheduling a PostDelayedAction on the fragment after 1600 ms with
 * a different code for each outcome. On success the data groups and the auth token are packed into
 * an NFCDataModel and sent through the repository's API on its IO scheduler, with callbacks
 * delivered on the main thread, while the screen moves on without waiting for the response.
 * Timeout always reports a failed reading, and failure does so unless the partner settings mark
 * the flow as secure, in which case the step is recorded as successful. Connection loss restarts
 * the key request.
 */
package app.nfc

import events.Event
import app.inject.NfcRepository
import app.network.SingleRequests
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCDataModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingStatus
import com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel.NFCReadingResult

/**
 * Lambda that handles NFCReadingResult events from the nfc reading view model
 * Decides the next steps based on the results of the reading
 *
 */

class NfcResultHandler(
    private val fragment: NfcReadingFragment
): (NFCReadingResult) -> Unit {

    /**
     * Success is matched by type because it carries the data groups, the other results by
     * equality, and a result matching none of the branches is ignored.
     */
    override fun invoke(result: NFCReadingResult) {

        val fragment = fragment
        if (result is NFCReadingResult.NFCReadingSucceeded) {

            fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "readingSucceeded")

            val presenter = fragment.presenter

            val nfcRepository = presenter.nfcRepository

            val settingsV2 = presenter.settings

            // The arguments are positional and must follow the constructor's order: token, dg1,
            // dg2, dg11, dg12, dg14, dg15, com, sod.
            val data = NFCDataModel(
                settingsV2.authToken,
                result.dg1,
                result.dg2,
                result.dg11,
                result.dg12,
                result.dg14,
                result.dg15,
                result.com,
                result.sod
            )

            // Send the read data groups to the backend
            val repository = nfcRepository as NfcRepository
            // The step is set to LOADING before sending, and the repository's onNfcDataSent and
            // onNfcDataFailed callbacks receive the outcome.
            repository.flowController.updateStatus(Step.NFC.jsonName, IdentificationResultsStatus.LOADING)
            repository.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - nfc/process")
            // subscribeOn places the request on the IO scheduler, and observeOn delivers both
            // callbacks on the main thread.
            val disposable = SingleRequests.prepare(
                repository.api.sendNFCDataGroups(data).subscribeOn(repository.schedulers.io()),
                false
            )
                .observeOn(repository.schedulers.mainThread())
                .subscribe(
                    { response -> repository.onNfcDataSent(response) },
                    { error -> repository.onNfcDataFailed(error) }
                )
            // Adding the subscription to the repository's composite disposable lets it be disposed
            // together with the repository's other subscriptions.
            repository.compositeDisposable.add(disposable)

            // The screen shows NFCReadingFinished right after the request is started, not after
            // the backend responds.
            fragment.updateUiForStatus(NFCReadingStatus.NFCReadingFinished)

            val delayHandler = fragment.handler
            // Run handler with delay 1.6 seconds
            delayHandler.postDelayed(PostDelayedAction(fragment, 1), 1600L)

        } else if (result == NFCReadingResult.NFCReadingFailed) {
            // On failure, either the step is treated as successful or a ReadingFailed report is
            // uploaded, and then the error UI and delayed action follow.
            fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "readingFailed")

            val partnerInfoHolder = fragment.presenter?.flowSettingsHolder

            // isReady is checked before value is read; a secure partner skips the failure report
            // and marks the NFC step SUCCESS instead.
            if (partnerInfoHolder != null && partnerInfoHolder.isReady && partnerInfoHolder.value.isPartnerSecure) {
                fragment.presenter?.uploadCoordinator?.onPhotoUploaded(
                    PhotoUploadResultModel(true, true),
                    Step.NFC.jsonName,
                    SkipAnalysisEnum.Success
                )
                fragment.presenter?.viewModelState?.flowController?.updateStatus(Step.NFC.jsonName, IdentificationResultsStatus.SUCCESS)
            } else {
                fragment.presenter.mrzHandler.uploadFailedReading(
                    NFCReadingFailedRequestModel(
                        fragment.presenter.settings.authToken,
                        NFCReadingFailedStatus.ReadingFailed.rawValue
                    ),
                    true
                )
            }

            // The error UI is shown in both cases, even when the step was just marked SUCCESS.
            fragment.updateUiForStatus(NFCReadingStatus.NFCReadingError)

            val delayHandler = fragment.handler
            // Run handler with delay 1.6 seconds
            delayHandler.postDelayed(PostDelayedAction(fragment, 2), 1600L)
        } else if (result == NFCReadingResult.NFCReadingTimeOut) {
            // Timeout reports a Timeout reading without any partner check and, unlike the other
            // outcomes, changes no UI status and schedules no delayed action.
            fragment.presenter.mrzHandler.uploadFailedReading(
                NFCReadingFailedRequestModel(
                    fragment.presenter.settings.authToken,
                    NFCReadingFailedStatus.Timeout.rawValue
                ),
                true
            )
            fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "timeOutOccured")
            // The flag is wrapped in an Event before being posted to nfcTimeoutEvent; a null
            // presenter or holder skips the post.
            fragment.presenter?.uiLiveDataHolder?.nfcTimeoutEvent?.value = Event(true)
        } else if (result == NFCReadingResult.NFCReadingConnectionLost) {
            fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "Connection lost")
            // Losing the connection requests the key again and does not report a failure.
            fragment.startNfcKeyRequest()
        } else if (result == NFCReadingResult.NFCReadingNotImplemented) {
            // Nothing to handle
        } else if (result == NFCReadingResult.NFCReadingMissMatch) {
            // A mismatch uploads no report; it only updates the UI and schedules its own delayed
            // action.
            fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.NFCSCREEN.tag, "reading missmatch")

            fragment.updateUiForStatus(NFCReadingStatus.NFCReadingMissMatch)
            val delayHandler = fragment.handler
                     // Run handler with delay 1.6 seconds
            delayHandler.postDelayed(PostDelayedAction(fragment, 3), 1600L)
        }
    }

}
