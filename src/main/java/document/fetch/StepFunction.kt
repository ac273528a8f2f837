package document.fetch

import app.adapters.FunctionAdapter
import app.crash.BackgroundTask
import app.dispatch2.CallbackEvent
import app.rx.operators.CallableSource
import app.rx.operators.CallbackSource
import app.rx.operators.MappedSource
import app.rx.operators.WrappedSource
import io.reactivex.schedulers.Schedulers
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import kotlin.jvm.internal.Lambda
import response.DocumentResponse

/**
 * One class serves several steps of DocumentFlow, and stepId picks the body that invoke runs. Any
 * id outside 0 to 4 logs the end of the request.
 */
class StepFunction(
    val owner: DocumentFlow,
    val stepId: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        val documentFlow = this.owner
        return when (stepId) {
            // Continue only when the incoming flag is true and the stored text is non-empty.
            0 -> (obj as Boolean) && !documentFlow.state.isEmpty
            1 -> {
                val task = BackgroundTask(documentFlow, 1)
                val source = CallableSource(task, 0)
                val subscribed = source.subscribeOn(Schedulers.io())
                val mapped = MappedSource(subscribed, CallbackEvent(27), 0)
                // Step 5 logs the completion once the callback fires.
                val withCallback = CallbackSource(mapped, FunctionAdapter(StepFunction(documentFlow, 5), 22))
                val remapped = MappedSource(withCallback, CallbackEvent(26), 1)
                WrappedSource(remapped)
            }
            2 -> {
                // Counts each attempt toward the limit checked in step 3.
                documentFlow.state.attempts++
                Unit
            }
            3 -> {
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
