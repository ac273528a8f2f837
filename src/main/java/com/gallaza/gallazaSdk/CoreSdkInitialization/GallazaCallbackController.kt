/*
 * Relays identification callbacks through one shared object.
 * setGallazaCallBackHandlerAfterSDKCloses stores the real handler and creates a fresh
 * continueFlowSubject, and every interface method then delegates to that handler. continueFlow
 * signals whoever subscribed to the subject.
 */
package com.gallaza.gallazaSdk.CoreSdkInitialization

import com.gallaza.gallazaSdk.api.GallazaInProcessIdentificationResultsHandler
import com.gallaza.gallazaSdk.api.models.CustomWaitingFragment
import com.gallaza.gallazaSdk.api.models.GallazaFlowSettings
import com.gallaza.gallazaSdk.api.models.GallazaIdentificationResultStatus
import io.reactivex.subjects.PublishSubject

/**
 * Forwards every callback to the handler registered through
 * setGallazaCallBackHandlerAfterSDKCloses. Calling any method before registration throws
 * NullPointerException.
 */
object GallazaCallbackController : GallazaInProcessIdentificationResultsHandler {

    @JvmField
    var gallazaInProcessIdentificationResultsHandler: GallazaInProcessIdentificationResultsHandler? = null

    /**
     * Calling continueFlow before registration fails on this uninitialized lateinit. Registering
     * again replaces the subject, so earlier subscribers receive nothing further.
     */
    lateinit var continueFlowSubject: PublishSubject<Boolean>

    @JvmStatic
    fun setGallazaCallBackHandlerAfterSDKCloses(gallazaInProcessIdentificationResultsHandler: GallazaInProcessIdentificationResultsHandler) {
        continueFlowSubject = PublishSubject.create()

        this.gallazaInProcessIdentificationResultsHandler = gallazaInProcessIdentificationResultsHandler
    }

    fun continueFlow() {
        // PublishSubject does not replay, so only subscribers attached before this call see true.
        continueFlowSubject.onNext(true)
    }

    override fun onIdentificationStatusReceived(gallazaIdentificationResultStatus: GallazaIdentificationResultStatus) {
        gallazaInProcessIdentificationResultsHandler!!.onIdentificationStatusReceived(gallazaIdentificationResultStatus)
    }

    override fun onGallazaFlowFinished(gallazaFlowSettings: GallazaFlowSettings): CustomWaitingFragment? {
        return gallazaInProcessIdentificationResultsHandler!!.onGallazaFlowFinished(gallazaFlowSettings)
    }

    override fun onDestroy() {
        gallazaInProcessIdentificationResultsHandler!!.onDestroy()
    }
}
