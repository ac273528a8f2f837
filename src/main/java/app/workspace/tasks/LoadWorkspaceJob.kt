/*
 * Loads the workspace through the session's API, then applies it on the session's result
 * dispatcher. Any Exception from loading, applying or the casts, coroutine cancellation included,
 * goes to the error reporter instead of propagating.
 */
package app.workspace.tasks

import app.errors.ErrorReporter
import app.workspace.WorkspaceSession
import com.talsano.surveys.infrastructure.network.NetworkWorkspace
import com.talsano.surveys.infrastructure.network.TalsanoApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoadWorkspaceJob(
    val session: WorkspaceSession,
) {
    suspend operator fun invoke() {
        try {
            val workspace: NetworkWorkspace =
                (session.api as TalsanoApi).loadWorkspace()
            withContext(session.resultDispatcher as CoroutineDispatcher) {
                applyWorkspace(session, workspace)
            }
        } catch (e: Exception) {
            (session.errorHandler as ErrorReporter).report(e)
        }
    }
}
