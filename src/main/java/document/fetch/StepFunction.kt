/*
 * Bundles six steps of the document polling flow, picked by stepId, that share the owner's state
 * with DocumentStep: 1 builds a repeating request chain that logs each success through step 5, 2
 * counts an attempt, 3 checks whether the latest response differs or attempts reached ten, and 4
 * forwards errors to the owner's handler.
 */
package document.fetch

import app.crash.BackgroundTask
import app.dispatch2.CallbackEvent
import app.dispatch2.FunctionWrapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import kotlin.jvm.internal.Lambda
import response.DocumentResponse

class StepFunction(
    val owner: DocumentFlow,
    val stepId: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        val documentFlow = this.owner
        return when (stepId) {
            // True only when obj is true and the last stored text was not empty.
            0 -> (obj as Boolean) && !documentFlow.state.isEmpty
            1 -> {
                val task = BackgroundTask(documentFlow, 1)
                val source = Single.fromCallable(task)
                val subscribed = source.subscribeOn(Schedulers.io())
                val mapped = subscribed.flatMap(CallbackEvent<Any, Single<DocumentResponse>>(27))
                val withCallback = mapped.doOnSuccess(FunctionWrapper(StepFunction(documentFlow, 5), 22))
                val remapped = withCallback.repeatWhen(CallbackEvent(26))
                remapped.toObservable()
            }
            2 -> {
                documentFlow.state.attempts++
                Unit
            }
            3 -> {
                // DocumentStep resets attempts to 0 and step 2 raises it, so the count equals 10
                // after ten increments.
                val response = obj as DocumentResponse
                // Stop once the text changes or after ten attempts
                response.text != documentFlow.state.lastText || documentFlow.state.attempts == 10
            }
            4 -> {
                val e = obj as Throwable
                documentFlow.errorHandler.onError(e)
                Unit
            }
            else -> {
                documentFlow.logger.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - document/get")
                Unit
            }
        }
    }
}
