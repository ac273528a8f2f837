/*
 * Packs many unrelated deferred jobs into one Runnable. Each constructor stores a task id, a
 * payload and a target. run switches on the id, casts payload and target to the types that branch
 * expects, and performs one job. The jobs include finalizing or annotating crash reports, updating
 * the stored user id, launching a FaceTec session, batching tracked views, logging and indexing
 * view trees, writing metadata, replying to bridge calls, and flushing an event batch. A payload
 * or target of the wrong type fails with ClassCastException when run. Any id other than 0 to 10
 * falls to the event batch flush.
 */
package app.tasks

import app.batch.EventBatcher
import app.bridge.BridgeCall
import app.channel.ReplyHandler
import app.codec.IndexingRequestBuilder
import app.events.Event
import app.indexing.IndexingEvents
import app.indexing.ViewIndexer
import app.liveness2.LivenessSessionStarter
import app.logging.InternalEventsLogger
import app.metadata.UserMetadata
import app.persist.KeyValueSanitizer
import app.persist.MetadataStore
import app.safety.CrashShield
import app.sdk.SdkContext
import app.sdk.SessionToken
import app.tracking.ViewTracker
import app.workers.Workers
import crash.CrashController
import crash.CrashCore
import android.os.Bundle
import android.util.Log
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecSDKStatus
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionStatus
import com.google.android.gms.internal.measurement.i2_2
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.e_2
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference

class DispatchRunnable : Runnable {
    val taskId: Int
    val payload: Any?
    val target: Any?

    constructor(taskId: Int, payload: String?, target: Any?) {
        this.taskId = taskId
        this.payload = payload
        this.target = target
    }

    /**
     * Same fields as the first constructor in a different argument order, but it accepts a payload
     * of any type instead of only a String.
     */
    constructor(target: Any?, payload: Any?, taskId: Int) {
        this.taskId = taskId
        this.target = target
        this.payload = payload
    }

    constructor(call: BridgeCall) {
        // A BridgeCall always runs task 10 and replies with the literal string none.
        taskId = 10
        target = call
        payload = "none"
    }

    override fun run() {
        when (taskId) {
            0 -> {
                val controller = target as CrashController
                val sessionId = payload as String?
                controller.finalizeSession(sessionId, false)
                return
            }
            1 -> {
                val core = target as CrashCore
                val controller = core.controller
                val counters = core.exceptionCounters
                // Both counters are copied into the report's internal keys before the exception is
                // handled, so the report carries the counts as they stand at this moment.
                controller.setInternalKey("com.crashlytics.on-demand.recorded-exceptions", (counters.recordedCount as AtomicInteger).get().toString())
                core.controller.setInternalKey("com.crashlytics.on-demand.dropped-exceptions", (counters.droppedCount as AtomicInteger).get().toString())
                val reportController = core.controller
                val currentThread = Thread.currentThread()
                val settingsProvider = reportController.settingsProvider
                // Without a settings provider, the exception in the payload is only warned about
                // and not recorded.
                if (settingsProvider == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null)
                } else {
                    reportController.handleUncaughtException(settingsProvider, currentThread, payload as Throwable, true)
                }
                return
            }
            2 -> {
                val core = target as CrashCore
                val userId = payload as String?
                val metadata = core.controller.metadata
                // The id is compared in its sanitized form (limit 1024), so two raw ids that
                // sanitize alike count as unchanged.
                val sanitized = KeyValueSanitizer.sanitize(1024, userId)
                @Suppress("UNCHECKED_CAST")
                val reference = metadata.userId as AtomicMarkableReference<Any?>
                // The compare-and-set runs under the reference's lock, so two concurrent updates
                // cannot both see the old value. An unchanged id returns without queuing a disk
                // write, and the write is submitted only after the lock is released.
                synchronized(reference) {
                    val current = reference.reference as String?
                    if (sanitized == current) {
                        return
                    }
                    reference.set(sanitized, true)
                }
                (metadata.workers as Workers).diskWriteWorker.submit(e_2(metadata, 22))
                return
            }
            3 -> {
                val starter = target as LivenessSessionStarter
                val activity = starter.activity
                val status = FaceTecSDK.getStatus(activity)
                val lockedOut = FaceTecSDKStatus.DEVICE_LOCKED_OUT
                val viewModel = starter.viewModel
                // A locked-out device posts LOCKED_OUT as an error event instead of launching a
                // session.
                if (status == lockedOut) {
                    viewModel.errorEvents.postValue(Event(FaceTecError.FaceTecStatus(FaceTecSessionStatus.LOCKED_OUT)))
                } else {
                    val sessionEvents = viewModel.sessionEvents
                    val observer = starter.sessionObserver
                    // Removing the observer before observing again keeps a single registration
                    // even if the activity changed since the last launch, since LiveData throws
                    // when one observer is observed with two different owners.
                    sessionEvents.removeObserver(observer)
                    viewModel.sessionEvents.observe(starter.activity, observer)
                    // The !! throws NullPointerException if the host has no liveness flow, before
                    // any session is launched.
                    starter.host.livenessFlow!!.sessionActive = true
                    FaceTecSessionActivity.createAndLaunchSession(activity as GallazaMainActivity, starter.scanProcessor, payload as String?)
                }
                return
            }
            4 -> {
                val excludedIds = ViewTracker.excludedIds
                val viewId = target as Int?
                if (!excludedIds.contains(viewId) && ViewTracker.trackedIds.contains(viewId)) {
                    // With batchCount from 0 to 4, five calls add their lists. The sixth call
                    // clears everything and resets the count, and its own list is dropped. New
                    // lists are inserted at index 0, so later batches come first.
                    if (ViewTracker.batchCount >= 5) {
                        ViewTracker.pendingItems.clear()
                        ViewTracker.batchCount = 0
                    } else {
                        ViewTracker.pendingItems.addAll(0, payload as List<*>)
                        ViewTracker.batchCount++
                    }
                }
                return
            }
            5 -> {
                val eventName = payload as String?
                val bundle = target as Bundle?
                if (!CrashShield.crashingClasses.contains(IndexingEvents::class.java)) {
                    try {
                        val context = SdkContext.getApplicationContext()
                        InternalEventsLogger(context, null).logEvent(bundle, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(IndexingEvents::class.java, e)
                    }
                }
                return
            }
            6 -> {
                val indexer = target as ViewIndexer
                val timerTask = payload as TimerTask
                if (!CrashShield.crashingClasses.contains(ViewIndexer::class.java)) {
                    try {
                        try {
                            val timer = indexer.indexingTimer
                            timer?.cancel()
                            // Clearing previousDigest makes the digest comparison in task 7 fail
                            // once, so the first tree after rescheduling is always processed.
                            indexer.previousDigest = null
                            val newTimer = Timer()
                            // Runs the task at once and then every 1000 ms. Scheduling a TimerTask
                            // that was already scheduled or cancelled throws
                            // IllegalStateException, which the inner catch logs.
                            newTimer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                            indexer.indexingTimer = newTimer
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
                return
            }
            7 -> {
                if (!CrashShield.crashingClasses.contains(ViewIndexer::class.java)) {
                    try {
                        val charset = Charsets.UTF_8
                        val tree = payload as String
                        val bytes = tree.toByteArray(charset)
                        var digest: String? = null
                        try {
                            val instance = MessageDigest.getInstance("MD5")
                            instance.update(bytes)
                            val digestBytes = instance.digest()
                            val sb = StringBuilder()
                            for (value in digestBytes) {
                                // Each byte becomes two hex digits, from its high and low nibble.
                                // Masking with 0xf after the shift removes sign extension, so byte
                                // -1 gives 15 and 15, written as ff.
                                sb.append(Integer.toHexString((value.toInt() shr 4) and 0xf))
                                sb.append(Integer.toHexString(value.toInt() and 0xf))
                            }
                            digest = sb.toString()
                        } catch (ignored: NoSuchAlgorithmException) {
                        }
                        // static read of the token class; the value is not used
                        SessionToken.defaultDate
                        val token = i2_2.b()
                        val indexer = target as ViewIndexer
                        // An unchanged tree yields the same digest and is skipped. If MD5 is
                        // unavailable, the digest stays null and every tree is sent.
                        if (digest != null && digest == indexer.previousDigest) {
                            return
                        }
                        indexer.processRequest(IndexingRequestBuilder.build(tree, token, SdkContext.getApplicationId()), digest)
                        return
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
                return
            }
            8 -> {
                val metadata = target as UserMetadata
                (metadata.store as MetadataStore).writeEntries(metadata.sessionId as String?, payload as List<*>)
                return
            }
            9 -> {
                // The whole stream content is copied into one byte array before replying.
                val bytes = (payload as ByteArrayOutputStream).toByteArray()
                val replyHandler = target as ReplyHandler
                replyHandler.success(bytes)
                return
            }
            10 -> {
                val call = target as BridgeCall
                // With the BridgeCall constructor this payload is always none.
                call.result.success(payload as String?)
                return
            }
            else -> {
                val batcher = target as EventBatcher
                val callback = payload as Runnable?
                if (!CrashShield.crashingClasses.contains(EventBatcher::class.java)) {
                    try {
                        // The flush gets a copy of pendingEvents, so changes made to the pending
                        // list after this point do not alter what is flushed.
                        batcher.flush(ArrayList(batcher.pendingEvents), callback)
                        return
                    } catch (e: Throwable) {
                        // Any throwable is handed to CrashShield and not thrown from run.
                        CrashShield.handleThrowable(EventBatcher::class.java, e)
                        return
                    }
                }
                return
            }
        }
    }
}
