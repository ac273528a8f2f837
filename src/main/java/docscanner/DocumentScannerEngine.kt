package docscanner

import android.content.Context
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import docengine.RecognitionEngine
import docengine.RecognitionSession
import docengine.SessionSettings
import androidx.camera.core.ImageProxy
import app.capture2.CapturedBitmap
import app.recognition.RecognitionSuccess
import events.SingleEvent
import geometry.ViewSize
import scanner.ScannerSession
import java.util.concurrent.Semaphore

/**
 * The app's side of the native document recognition engine for one ScannerSession: the preview
 * geometry and engine configuration frames are read with, and the two semaphores that pace frames
 * (frameSemaphore: a frame may be handed over; resultSemaphore: a handed frame has been processed).
 * The native library, its engine and the one running recognition session are shared (companion).
 */
class DocumentScannerEngine(val session: ScannerSession) {
    var context: Context? = null
    var logger: GallazaInternalLoggingHandlerUseCase? = null
    var previewSize: ViewSize? = null
    var aspectRatio: Double = 0.0
    var engineConfig: Any? = null
    var frameSemaphore: Semaphore = Semaphore(1, true)
    var resultSemaphore: Semaphore = Semaphore(0, true)

    @Volatile
    var isRunning: Boolean = false

    /** The engine can spawn sessions: the native library is loaded and its engine was created. */
    val isInitialized: Boolean
        get() = isLibraryLoaded && recognitionEngineOrNull != null

    /**
     * Hands a camera frame to the running recognition session when it may take one (frameSemaphore);
     * a document found in it ends the session and goes to the screen as a RecognitionSuccess (the
     * engine's result and the whole frame). The processed frame releases resultSemaphore.
     */
    fun process(image: ImageProxy) {
        val running = recognitionSession ?: return
        if (!isRunning || !frameSemaphore.tryAcquire()) return
        try {
            val frame = CapturedBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
            val result = running.Process(frame.bitmap)
            if (isRunning && result.GetTemplateDetectionResultsCount() > 0) {
                isRunning = false
                session.events.postValue(SingleEvent(RecognitionSuccess(result, frame, null)))
            }
        } finally {
            resultSemaphore.release()
        }
    }

    /**
     * Stops handing frames to the engine and wakes a ScannerTask waiting for a result, so it ends.
     * With dropSession the running recognition session is released too.
     */
    fun stop(dropSession: Boolean) {
        isRunning = false
        resultSemaphore.release()
        if (dropSession) {
            recognitionSession = null
        }
    }

    companion object {
        /** Whether the native library could be loaded; false on devices or hosts without it. */
        @JvmStatic
        val isLibraryLoaded: Boolean = try {
            System.loadLibrary("jniidengine")
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        } catch (e: SecurityException) {
            false
        }

        /** The settings each new session is spawned with (mode, enabled document types, options). */
        @JvmStatic
        val sessionSettings: SessionSettings by lazy { SessionSettings() }

        private var recognitionEngineOrNull: RecognitionEngine? = null

        /** The native engine; created once from its configuration (see createEngine). */
        @JvmStatic
        var recognitionEngine: RecognitionEngine
            get() = recognitionEngineOrNull ?: throw IllegalStateException("recognition engine not created")
            set(value) {
                recognitionEngineOrNull = value
            }

        /** The running recognition session, if any. */
        @JvmStatic
        var recognitionSession: RecognitionSession? = null

        /** Creates the shared engine from its configuration bundle, once. */
        @JvmStatic
        fun createEngine(config: ByteArray): RecognitionEngine {
            return recognitionEngineOrNull ?: RecognitionEngine(config).also { recognitionEngineOrNull = it }
        }
    }
}
