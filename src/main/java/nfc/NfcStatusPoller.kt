package nfc

import app.support.DispatchLambda
import com.gallaza.gallazaSdk.nfcreading.data.models.NFCReadingKeyValuesModelDTO
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Asks for the NFC key values again while the backend is still processing them, when the
 * configuration allows it; polling stops at the first other status.
 */
class NfcStatusPoller(@JvmField val config: Config) {

    class Config(@JvmField val pollWhileProcessing: Boolean, @JvmField val intervalSeconds: Long)

    internal fun poll(request: Observable<NFCReadingKeyValuesModelDTO>): Observable<NFCReadingKeyValuesModelDTO> =
        request
            .repeatWhen { completions -> completions.delay(config.intervalSeconds, TimeUnit.SECONDS) }
            .takeUntil { response -> DispatchLambda(this, 6).invoke(response) as Boolean }
}
