package app.survey.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reveals the CSAT fragment's comment field. [completion] is unused; the job is started by launch.
 */
internal class ShowCommentJob(private val fragment: CommentFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.csatView.showCommentField()
    }
}
