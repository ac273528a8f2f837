package com.gallaza.gallazaSdk.di

import com.gallaza.gallazaSdk.nfcreading.domain.usecases.NFCReadingUseCase

/** The NFC module's provider; one per process. */
object NFCDIProviderInjector {
    class NFCDIProvider {
        /** Whether this build can read NFC chips. */
        var isNfcAvailable: Boolean = true

        /** The NFC module's reading use case, set when the module is there; null otherwise. */
        @JvmField
        var nfcReadingUseCase: NFCReadingUseCase? = null

        fun providerNFCReadingUseCase(): NFCReadingUseCase? = nfcReadingUseCase
    }

    private val provider = NFCDIProvider()

    @JvmStatic
    fun getNFCDIProvider(): NFCDIProvider = provider
}
