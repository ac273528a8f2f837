package exec

import java.util.concurrent.Executor

/** Runs each task at once on the calling thread ([kind] only tells the callers' uses apart). */
class DirectExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
