package nfc

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * One NFC upload or reading request: its answer goes to onResult, its failure to errorHandler.
 */
class NfcReadingTask(
    @JvmField val errorHandler: NfcErrorHandler,
    private val onResult: (Any) -> Unit
) {
    fun run(request: Single<out Any>): Disposable =
        request.subscribe({ onResult(it) }, { errorHandler.handle(it) })
}
