package com.gallaza.gallazaSdk.nfcreading.ui.uiviewmodel

/** The outcome of reading a document's NFC chip, as the NFC reading screen reports it. */
sealed class NFCReadingResult {
    /** The chip was read; the data groups, COM and SOD as the backend takes them (NFCDataModel). */
    class NFCReadingSucceeded(
        val dg1: String?,
        val dg2: String?,
        val dg11: String?,
        val dg12: String?,
        val dg14: String?,
        val dg15: String?,
        val com: String?,
        val sod: String?,
    ) : NFCReadingResult()

    object NFCReadingFailed : NFCReadingResult()

    object NFCReadingTimeOut : NFCReadingResult()

    object NFCReadingConnectionLost : NFCReadingResult()

    /** The app has no NFC reader integrated. */
    object NFCReadingNotImplemented : NFCReadingResult()

    /** The chip's data does not match the document. */
    object NFCReadingMissMatch : NFCReadingResult()
}
