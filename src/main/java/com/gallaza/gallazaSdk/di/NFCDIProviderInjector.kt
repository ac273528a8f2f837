package com.gallaza.gallazaSdk.di

/** The NFC module's provider; one per process. */
object NFCDIProviderInjector {
    class NFCDIProvider {
        /** Whether this build can read NFC chips. */
        var isNfcAvailable: Boolean = true
    }

    private val provider = NFCDIProvider()

    @JvmStatic
    fun getNFCDIProvider(): NFCDIProvider = provider
}
