/*
 * Routes three kinds of callbacks from the NFC reading screen through one function object, with
 * the constructor's kind deciding how the untyped argument is cast and handled. Kind 0 treats the
 * argument as a clicked View, logs a back press and tells the main activity's view controller to
 * go back. Kind 1 takes the key values response: when finished it is stored on the fragment and
 * reader mode is enabled, and when analysis is impossible the NFC step is recorded as successful
 * and a delayed action is scheduled. Any other kind treats the argument as a discovered Tag and
 * starts a chip read only when the key values stored by kind 1 are finished, so the key must
 * arrive before a tag can be read.
 */
package app.nfc

import events.Event
import android.util.Log
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCKeyValuesResponseStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingStatus
import com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel.NFCReadingResult
import com.gallaza.gallazaSdk.uicomponents.core.GallazaSnackBar
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.view.View
import java.util.Arrays
import kotlinx.coroutines.launch

/**
 * Each instance handles one kind only; passing an argument of the wrong type for its kind makes
 * the unchecked `as` cast in invoke throw.
 */
class NfcEventHandler(
    private val fragment: NfcReadingFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val it = arg as View
                val fragment = fragment

                fragment.loggingUseCase?.logEvent(
                    GallazaLoggingTypeEnum.NFCSCREEN.tag,
                    "onBackPressed"
                )

                (fragment.activity as GallazaMainActivity)
                    .viewController.back()
            }

            1 -> {
                val it = arg as NFCReadingKeyValuesModel
                val fragment = fragment
                // Statuses other than Finished and CannotAnalise are ignored and leave the stored
                // keyValues unchanged.
                when (it.status) {
                    NFCKeyValuesResponseStatus.Finished -> {
                        // The stored model gates tag handling in the last branch, which reads a
                        // tag only while this status is Finished.
                        fragment.keyValues = it

                        (fragment.activity as GallazaMainActivity).enableNfcReaderMode()

                        val isResultPending = fragment.presenter?.isResultPending

                        // A null presenter or null flag yields null, which the `== true` check
                        // treats as false, so only an explicit true schedules the poll.
                        if (isResultPending == true) {
                            // Uses pollHandler, a different handler from the one used for the 1600
                            // ms actions, and waits 4500 ms.
                            fragment.pollHandler.postDelayed(
                                PostDelayedAction(fragment, 0),
                                4500L
                            )
                        }

                        // The UI moves to KeyHasBeenReceived whether or not the poll was
                        // scheduled.
                        fragment.updateUiForStatus(NFCReadingStatus.KeyHasBeenReceived)
                    }

                    NFCKeyValuesResponseStatus.CannotAnalise -> {
                        val partnerInfoHolder = fragment.presenter?.flowSettingsHolder
                        val partnerInfo = partnerInfoHolder?.value

                        // The InitFailed reading is reported when partner settings are missing or
                        // NFC is not required; when NFC is required no report is sent, yet the
                        // step is still marked SUCCESS below.
                        if (partnerInfoHolder == null || partnerInfo == null || !partnerInfo.nfcRequired) {
                            fragment.presenter.mrzHandler.uploadFailedReading(
                                NFCReadingFailedRequestModel(
                                    fragment.presenter.settings.authToken,
                                    NFCReadingFailedStatus.InitFailed.rawValue
                                ),
                                true
                            )
                        }

                        // Marking the step SUCCESS and passing a successful upload result with
                        // SkipAnalysisEnum.Success lets the flow continue without chip data.
                        fragment.presenter.sdkComponent
                            .flowController()
                            .updateStatus(
                                Step.NFC.jsonName,
                                IdentificationResultsStatus.SUCCESS
                            )

                        fragment.presenter?.uploadCoordinator?.onPhotoUploaded(
                            PhotoUploadResultModel(true, true),
                            Step.NFC.jsonName,
                            SkipAnalysisEnum.Success
                        )

                        fragment.updateUiForStatus(NFCReadingStatus.KeyCouldNotBeReceived)

                        fragment.handler.postDelayed(
                            PostDelayedAction(fragment, 4),
                            1600L
                        )
                    }

                    else -> {
                    }
                }
            }

            else -> {
                val it = arg as Tag
                val fragment = fragment
                // A null keyValues, meaning no response yet, or any status other than Finished
                // falls to the snackbar branch, so a tag tapped too early shows a message instead
                // of being read.
                when (fragment.keyValues?.status) {
                    NFCKeyValuesResponseStatus.Finished -> {
                        val originalTechList = fragment.keyValues
                        val techList = it.techList
                        // The IsoDep check runs on a copy of the tag's tech list.
                        val original = Arrays.copyOf(techList, techList.size)

                        // Only tags that support IsoDep are read; any other tag is logged as
                        // NotIsoDep and reported as a failed reading.
                        if (original.contains("android.nfc.tech.IsoDep")) {
                            try {
                                // Mark the reading as started
                                fragment.updateUiForStatus(NFCReadingStatus.NFCReadingStarted)

                                // Force IsoDep timeout to be no less than 30 seconds
                                val isoDep = IsoDep.get(it).apply {
                                    // For example, a current timeout of 5000 ms becomes 30000 ms,
                                    // while 45000 ms is kept.
                                    val timeoutMs = 30000
                                    timeout = maxOf(
                                        timeoutMs,
                                        timeout
                                    )
                                }

                                val presenter = fragment.presenter
                                // The try block covers IsoDep.get and starting the coroutine;
                                // exceptions thrown later inside readNfcChip occur in the
                                // coroutine and do not reach this catch.
                                presenter.launch {
                                    presenter.readNfcChip(
                                        isoDep,
                                        originalTechList
                                    )
                                }
                            } catch (e: Exception) {
                                // Log error
                                val logMessage = StringBuilder().append("errorMessage:")
                                    .append(e.message).append(", errorStackTrace:")
                                    .append(Log.getStackTraceString(e)).append(", errorToString: ")
                                    .append(e).toString()
                                // The message joins the exception's message, its full stack trace
                                // and its toString, and the exception itself is also passed to the
                                // logger.
                                fragment.presenter.internalLogger().logEvent(
                                    GallazaLoggingTypeEnum.ERROREVENT.tag,
                                    logMessage,
                                    e
                                )

                                // Report the failed reading
                                fragment.presenter.readingResultHolder.result.value =
                                    Event(NFCReadingResult.NFCReadingFailed)
                            }
                        } else {
                            val messageBody = "NotIsoDep"
                            fragment.presenter.internalLogger().logEvent(
                                GallazaLoggingTypeEnum.ERROREVENT.tag,
                                messageBody,
                                Throwable(messageBody)
                            )

                            // Report the failed reading
                            fragment.presenter.readingResultHolder.result.value =
                                Event(NFCReadingResult.NFCReadingFailed)
                        }
                    }

                    else -> {
                        val snackbar = GallazaSnackBar.withColors(
                            R.color.ids_alertColor,
                            R.color.ids_bgColor
                        )
                        // make can return null, in which case nothing is shown.
                        snackbar.withText(R.string.ids_nfcOff).make(fragment.requireView())?.show()
                    }
                }
            }

        }
    }

}
