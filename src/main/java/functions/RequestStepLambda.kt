package functions

import android.util.Log
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCKeyValuesResponseStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The NFC key request's error steps, by kind: 19 logs the failure, 20 turns it into a key-values
 * answer without keys, so the screen shows that the key could not be received.
 */
class RequestStepLambda(private val kind: Int) : Consumer<Throwable>, Function<Throwable, Any> {

    override fun accept(error: Throwable) {
        Log.w("gallazaSDKLog", "nfc/init failed", error)
    }

    override fun apply(error: Throwable): Any =
        NFCReadingKeyValuesModel(NFCKeyValuesResponseStatus.CannotAnalise, null, null, null)
}
