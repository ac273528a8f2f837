/*
 * Runs one of two document-fetch steps picked by stepId: 0 builds the fetch request to run on the
 * io scheduler, and any other id handles the response, logging completion and resetting the
 * owner's shared attempt count, last text and empty flag.
 */
package document.fetch

import app.dispatch2.CallbackEvent
import io.reactivex.schedulers.Schedulers
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import kotlin.jvm.internal.Lambda
import response.DocumentResponse

class DocumentStep(
    val owner: DocumentFlow,
    val stepId: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        val documentStepOwner = this.owner
        return when (stepId) {
            0 -> {
                val documentData = documentStepOwner.fetcher.fetchDocumentData()
                // With onErrorReturn, a failed request emits a fallback value instead of an error.
                val mapped = documentData.onErrorReturn(CallbackEvent(29))
                mapped.subscribeOn(Schedulers.io())
            }
            else -> {
                val response = obj as DocumentResponse
                val strB = GallazaLoggingTypeEnum.NETWORKREQEUST.tag
                documentStepOwner.logger.logEvent(strB, "finished - document/get")
                val state = documentStepOwner.state
                state.attempts = 0
                val text = response.text
                state.lastText = text
                state.isEmpty = text.length == 0
                Unit
            }
        }
    }
}
