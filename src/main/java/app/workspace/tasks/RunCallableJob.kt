/*
 * Calls the task on the current context, then passes its result with owner to deliverResult on the
 * target's dispatcher; exceptions from call() propagate.
 */
package app.workspace.tasks

import app.tasks.TaskOwner
import java.util.concurrent.Callable
import kotlinx.coroutines.withContext

class RunCallableJob(
    val task: Callable<Any?>,
    val target: LoadWorkspaceTarget,
    val owner: TaskOwner,
) {
    suspend operator fun invoke() {
        val result = task.call()
        withContext(target.dispatcher) {
            deliverResult(target, owner, result)
        }
    }
}
