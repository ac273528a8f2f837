/*
 * Sends NFC results to the server and turns the replies into the NFC step's status for the
 * identification flow. uploadFailedReading marks the step as LOADING and posts the failed-reading
 * request on the io scheduler. It delivers the reply on the main thread, to NfcFailedAction on
 * success or to a DispatchLambda on error, and keeps the subscription in the shared
 * CompositeDisposable. onNfcDataSent and onNfcDataFailed send an nfc/process reply to
 * NfcSuccessAction or to errorHandler.
 */
package app.inject

import helpers.RequestWrapper
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsUploadedPhotosState.IdentificationResultsStatus
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel
import com.ixrevan.sentry.h_2
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.disposables.CompositeDisposable
import identification.CybeDex
import app.liveness.ConsumerFunctionAdapter
import app.login.LoginApiClient
import app.upload.UploadedPhotosPresenter as FlowController
import io.reactivex.schedulers.Schedulers
import app.support.DispatchLambda
import io.reactivex.android.schedulers.AndroidSchedulers
import identification.FlowListener

class NfcRepository(
   @JvmField val apiService: APIService,
   @JvmField val disposables: CompositeDisposable,
   @JvmField val ioScheduler: LoginApiClient,
   @JvmField val sessionStore: CybeDex,
   @JvmField val uploadCallback: FlowListener,
   @JvmField val loggingHandler: GallazaInternalLoggingHandlerUseCase,
   @JvmField val statusReporter: FlowController
) : NfcReadingReporter {
   /**
    * LOADING is set before the request goes out, so the step shows progress until a reply changes
    * it.
    */
   override fun uploadFailedReading(requestModel: NFCReadingFailedRequestModel, allowSkip: Boolean) {
      this.statusReporter.updateStatus(Step.NFC.jsonName, IdentificationResultsStatus.LOADING)
      val tag = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
      this.loggingHandler.logEvent(tag, "started - nfc/failed")
      val request = this.apiService.setNFCReadingFailed(requestModel)
      // The request is subscribed on the io scheduler, so the network work leaves the calling
      // thread.
      val scheduledRequest = RequestWrapper.wrap(request.subscribeOn(Schedulers.io()), false)
      val resultScheduler = AndroidSchedulers.mainThread()
      // The success consumer gets the request model and skip flag, because the reply alone does
      // not decide the outcome.
      val onSuccess = ConsumerFunctionAdapter(17, NfcFailedAction(this, requestModel, allowSkip))
      val onError = ConsumerFunctionAdapter(18, DispatchLambda(this, 8))
      val observer = ConsumerSingleObserver(onSuccess, onError)
      try {
         // observeOn moves delivery to the main thread, where the callbacks update the flow's
         // status.
         scheduledRequest.observeOn(resultScheduler).subscribe(observer)
      } catch (e: NullPointerException) {
         // A NullPointerException is rethrown as is. Any other Throwable is passed to h_2.j, and
         // its result is thrown.
         throw e
      } catch (e: Throwable) {
         throw h_2.j(e, "subscribeActual failed", e)
      }
      // The observer is added after subscribing, so clearing the CompositeDisposable disposes this
      // subscription.
      this.disposables.add(observer)
   }

   /** A failed nfc/failed upload is logged and the NFC step is marked as an error. */
   @JvmField
   val errorHandler = nfc.NfcErrorHandler(loggingHandler) {
      // Only the step status changes here; no upload callback is made on error.
      statusReporter.updateStatus(Step.NFC.jsonName, IdentificationResultsStatus.ERROR)
   }


   // The NFC screen's names for this repository's parts, and what happens to its nfc/process
   // upload: a sent reading passes the NFC step, a failed upload marks it as an error.
   val flowController: FlowController
      get() = statusReporter

   val loggingUseCase: GallazaInternalLoggingHandlerUseCase
      get() = loggingHandler

   val api: APIService
      get() = apiService

   val schedulers: LoginApiClient
      get() = ioScheduler

   val compositeDisposable: CompositeDisposable
      get() = disposables

   /**
    * A new NfcSuccessAction is made on each call and ignores the response, so any reply counts as
    * success.
    */
   fun onNfcDataSent(response: Any?) {
      NfcSuccessAction(this).invoke(response)
   }

   /**
    * Every error goes to the same errorHandler, whatever its type.
    */
   fun onNfcDataFailed(error: Throwable) {
      errorHandler.handle(error)
   }
}
