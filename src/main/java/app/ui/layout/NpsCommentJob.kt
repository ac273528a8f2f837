package app.ui.layout

import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Reveals the NPS fragment's comment field: it appears, then settles once laid out 250 ms later.
 * [completion] is unused; the job is started by launch.
 */
class NpsCommentJob(private val fragment: NpsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val field = fragment.commentField ?: return
        if (field.visibility == View.VISIBLE) return
        field.visibility = View.VISIBLE
        field.prepareToShow()
        delay(250L)
        field.doOnLayout { field.finishShowing() }
    }
}
