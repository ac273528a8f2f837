/*
 * Looks up a recognition template URL for a document's issuing country and passes it to a
 * callback. recognizeDocument loads the native engine and maps the two-letter country code to an
 * upper-case three-letter code through CountryEnum. It then requests the URL with the auth token
 * and delivers either the URL or an empty string. The subscription joins the shared disposables,
 * so disposing them drops a pending delivery.
 */
package app.flow

import android.content.Context
import app.login.LoginApiClient
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.countriesselection.ui.model.CountryEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.ixrevan.sentry.h_2
import identification.flow.FlowLogger
import network.NetworkRequests
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class SmartEnginesRecognizer(
    private val disposables: CompositeDisposable,
    private val context: Context,
    @JvmField val schedulers: LoginApiClient,
    private val settings: GallazaSettingsV2,
    private val loggingUseCase: GallazaInternalLoggingHandlerUseCase?,
    private val logger: FlowLogger,
    @JvmField val apiService: APIService
) {

    /**
     * resultHandler receives the URL on success and "" for an unknown country or a failed request.
     * When the library is missing, it is never called, and its return value is ignored.
     */
    fun recognizeDocument(issuingCountryCode: String, resultHandler: Function1<Any?, Any?>) {
        // The document recognition engine ships as an optional native library
        try {
            System.loadLibrary("jniidengine")
        } catch (e: UnsatisfiedLinkError) {
            logger.delegate.log("DOC_RECOGNITION_SDK_NOT_INTEGRATED")
            return
        }

        // The match is exact and case sensitive: a code equal to no entry's countryCodeA2 yields
        // null.
        val recognizedCountryCode = CountryEnum.values()
            .find {
                it.countryCodeA2 == issuingCountryCode
            }?.countryCodeA3?.uppercase(Locale.ROOT)

        if (recognizedCountryCode == null) {
            loggingUseCase?.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "ios3 is null"
            )

            // This empty result is delivered on the caller's thread, not through the main-thread
            // path used below.
            resultHandler("")
            return
        }

        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
            "started - smartengines/template-mobile"
        )

        // The auth token is sent in the request body, and the call is subscribed on io.
        val smartEnginesUrl = AuthTokenRequest(settings.authToken)
            .let {
                apiService.getSmartEnginesUrl(recognizedCountryCode, it)
            }.let {
                NetworkRequests.prepare(it.subscribeOn(Schedulers.io()), false)
            }
        val mainScheduler = AndroidSchedulers.mainThread()
        // Both branches go to the same handler, so "" cannot tell a network error apart from an
        // unknown country.
        val observer = ConsumerSingleObserver<Any?>(
            {
                resultHandler(it)
            }, {
                resultHandler("")
            }
        )

        // Maps the response and delivers it on the main thread; errors raised while subscribing are rethrown
        try {
            val mainThreadObserver = smartEnginesUrl.map { it.url }.observeOn(mainScheduler)
            // A NullPointerException passes through unchanged. Any other throwable, once it has
            // passed Exceptions.throwIfFatal, is rethrown as a NullPointerException with the
            // original as its cause.
            try {
                mainThreadObserver.subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                val wrapped = NullPointerException("subscribeActual failed")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable goes to h_2.j, and whatever it returns is thrown.
            throw h_2.j(e, "subscribeActual failed", e)
        }
        // The observer is added only after a subscribe that did not throw.
        disposables.add(observer)
    }
}
