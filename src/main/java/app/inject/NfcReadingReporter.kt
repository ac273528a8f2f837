package app.inject

import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel

/** Reports a failed NFC reading to the backend; allowSkip lets the flow pass the NFC step anyway. */
interface NfcReadingReporter {
    fun uploadFailedReading(requestModel: NFCReadingFailedRequestModel, allowSkip: Boolean)
}
