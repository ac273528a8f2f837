package docscanner

/**
 * Paces a running recognition session off the main thread: each time the engine has processed a
 * handed frame (resultSemaphore), the next frame may be handed over (frameSemaphore). Ends when the
 * engine stops running.
 */
class ScannerTask(val engine: DocumentScannerEngine) : Runnable {

    fun execute(): Thread {
        val thread = Thread(this, "ScannerTask")
        thread.isDaemon = true
        thread.start()
        return thread
    }

    override fun run() {
        while (engine.isRunning) {
            try {
                engine.resultSemaphore.acquire()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                break
            }
            if (!engine.isRunning) break
            engine.frameSemaphore.release()
        }
    }
}
