package com.gallaza.gallazaSdk.nfcreading.domain.usecases

import com.gallaza.gallazaSdk.di.NFCDIProviderInjector
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService

/** Reads the document's chip when the NFC module is there; the data groups go to the backend. */
class NFCReadingUseCase(val apiService: APIService, val nfcProvider: NFCDIProviderInjector.NFCDIProvider) {
    fun isAvailable(): Boolean = nfcProvider.isNfcAvailable

    /** How many times the chip reading has been retried on this screen. */
    var retries: Int = 0

    fun setRetryCount(count: Int) {
        retries = count
    }
}
