/*
 * Acts as a holder of seven untyped slots, and each method casts them to the types its own feature
 * expects, so the constructor or setter that filled the object decides which methods can run
 * without a ClassCastException. For the config update stream, fetchConfig reads the connection's
 * input through parseConfigStream, which rebuilds brace-delimited JSON messages line by line. A
 * newer template version leads to scheduleFetchRetry, which either schedules a FetchRetryTask
 * after a random short delay or reports failure through notifyListeners. applyUpdate rebuilds the
 * scheduled-event list for one event and launches scheduleEventDelays to wait out the remaining
 * delays in order. build checks three required slots before producing an InstallationEntry.
 */
package app.config

import android.util.Base64
import android.util.Log
import background.BackgroundWorkers
import clock.SystemTimeSource
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import configfetch.ConfigFetchHandler
import configfetch.FetchRetryTask
import configupdate.ConfigClientException
import configupdate.ConfigException
import configupdate.ConfigServerException
import configupdate.ConfigUpdateListener
import counters.BoundedCounter
import functions.Action
import installations.InstallationEntry
import installations.RegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import keyvalues.KeyValueStore
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import persistence.StoreHandle
import recording.RecordingSettings
import source.SourceInfo
import storage.ZipFileStore
import tracking.EventTrigger
import tracking.ScheduledEvent
import tracking.TrackedEvent
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Holder whose seven slots are shared by several features: the config update stream, the Crashlytics
 * file store, building an installation entry, reading recorded zip files and event delay timers.
 */
class ConfigSyncHandler {

    /**
     * Slots are typed Any? because their meaning changes with use: the three-argument constructor
     * puts a StoreHandle in source, while fetchConfig reads source as an HttpURLConnection and
     * deleteStoredFile reads it as a File.
     */
    var listeners: Any? = null
    var source: Any? = null
    var handler: Any? = null
    var cacheDir: Any? = null
    var updates: Any? = null
    var scheduler: Any? = null
    var random: Any? = null

    constructor() {}
    /**
     * Stores each argument in the slot of the same name with no type checking, so callers decide
     * what each slot holds.
     */
    constructor(listeners: Any?, source: Any?, handler: Any?, cacheDir: Any?, updates: Any?, scheduler: Any?, random: Any?) {
        this.listeners = listeners
        this.source = source
        this.handler = handler
        this.cacheDir = cacheDir
        this.updates = updates
        this.scheduler = scheduler
        this.random = random
    }

    /**
     * Maps arguments to slots by position, not by name: id goes to listeners, name to handler,
     * items to cacheDir, entries to scheduler and extras to random.
     */
    constructor(source: SourceInfo, id: String, name: String, items: ArrayList<*>, updates: ArrayList<*>, entries: List<*>, extras: ArrayList<*>) {
        this.source = source
        listeners = id
        handler = name
        cacheDir = items
        this.updates = updates
        scheduler = entries
        random = extras
    }

    /**
     * The two KeyValueStore instances differ only in their flag and receive this before listeners,
     * source and handler are assigned. random starts as an unmarked null AtomicMarkableReference.
     */
    constructor(id: String, store: ConfigSyncHandler, workers: BackgroundWorkers) {
        cacheDir = KeyValueStore(this, false)
        updates = KeyValueStore(this, true)
        scheduler = BoundedCounter(1)
        random = AtomicMarkableReference<Any?>(null, false)
        listeners = id
        source = StoreHandle(store)
        handler = workers
    }

    /**
     * A zero intValue sends one ConfigServerException to every listener and schedules nothing. Any
     * other value schedules a single FetchRetryTask that carries both values.
     */
    fun scheduleFetchRetry(intValue: Int, longValue: Long) {
        if (intValue == 0) {
            notifyListeners(ConfigServerException("Unable to fetch the latest version of the template."))
            return
        }
        // nextInt(4) yields 0 to 3, so the task waits a whole number of seconds from 0 to 3. This
        // needs random to hold a Random and scheduler to hold a ScheduledExecutorService.
        val random: Random = (random as Random)
        (scheduler as ScheduledExecutorService).schedule(
            FetchRetryTask(this, intValue, longValue),
            random.nextInt(4).toLong(),
            TimeUnit.SECONDS,
        )
    }

    /**
     * Returns the recorded zip for str as Base64 text. It returns null when there are no settings,
     * when recording is off, when the file is missing, or when reading throws
     * FileNotFoundException.
     */
    fun readZipAsBase64(str: String?): String? {
        val settings = (scheduler as RecordingSettings?) ?: return null
        // Recording for identification on the partner, or recording enabled for str in the
        // settings, is enough to continue. Both must be false to return null.
        if (!(settings.partnerInfo as PartnerInfo).recordIdentification && !settings.isRecordingEnabled(str)) return null
        val map = (source as ZipFileStore).files
        // A key that is absent from the map gives a null file, which takes the logged
        // zipFileNotExisting path.
        val file = if (map.containsKey(str)) map[str] as File? else null
        val loggingUseCase = handler as GallazaInternalLoggingHandlerUseCase
        if (file == null || !file.exists()) {
            loggingUseCase.logEvent(
                GallazaLoggingTypeEnum.ERROREVENT.tag,
                "zipFileNotExisting",
                Throwable("zipFileNotExisting")
            )
            return null
        }
        return try {
            // Flag 2 is Base64.NO_WRAP, so the output is one line. Only FileNotFoundException is
            // caught here, so other IOExceptions from readBytes reach the caller.
            Base64.encodeToString(file.readBytes(), 2)
        } catch (exception: FileNotFoundException) {
            loggingUseCase.logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, exception.toString(), exception)
            null
        }
    }

    /**
     * Resolves str inside the directory held in source and deletes it together with its contents.
     * The debug line is written only if deletion succeeded and the tag allows level 3, which is
     * DEBUG.
     */
    fun deleteStoredFile(str: String?) {
        val file = File(source as File, str)
        if (file.exists() && deleteRecursively(file)) {
            val str2 = "Deleted previous Crashlytics file system: " + file.getPath()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str2, null as Throwable?)
            }
        }
    }

    /**
     * Creates cacheDir/str and any missing parents, then returns the child str2 without creating
     * it. A failed mkdirs is ignored.
     */
    fun resolveFile(str: String?, str2: String?): File {
        val dir = File(cacheDir as File, str)
        dir.mkdirs()
        return File(dir, str2)
    }

    /**
     * Joins lines until one contains '}', then keeps only the text from the first '{' to the last
     * '}'. For example, "data: {\"v\":" followed by "1}" becomes "{\"v\":1}". Without a valid
     * brace pair the buffer becomes empty and nothing is parsed.
     */
    @Throws(IOException::class)
    fun parseConfigStream(inputStream: InputStream) {
        val bufferedReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        // Carries partial text across lines, so a message split over several lines waits here
        // until a closing brace arrives.
        var str = ""
        while (true) {
            val readLine = bufferedReader.readLine() ?: break
            str = str + readLine
            if (readLine.contains("}")) {
                val indexOf = str.indexOf('{')
                val lastIndexOf = str.lastIndexOf('}')
                var str2 = ""
                if (indexOf >= 0 && lastIndexOf >= 0 && indexOf < lastIndexOf) {
                    str2 = str.substring(indexOf, lastIndexOf + 1)
                }
                str = str2
                if (!str.isEmpty()) {
                    try {
                        val jSONObject = JSONObject(str)
                        // A featureDisabled message sends one error to the updates listener, not
                        // to the listener set, and stops reading.
                        if (jSONObject.has("featureDisabled") && jSONObject.getBoolean("featureDisabled")) {
                            (updates as ConfigUpdateListener).onError(ConfigServerException("The server is temporarily unavailable. Try again in a few minutes."))
                            break
                        }
                        // Takes the same lock as notifyListeners. An empty listener set stops the
                        // reading of the stream.
                        val empty = synchronized(this) {
                            (listeners as Set<*>).isEmpty()
                        }
                        if (empty) break
                        if (jSONObject.has("latestTemplateVersionNumber")) {
                            val fetchHandler = handler as ConfigFetchHandler
                            // A stored version that is missing counts as 0, so any positive server
                            // version is newer. A newer version starts a retry chain with attempt
                            // value 3 and that version number.
                            val j = fetchHandler.metadata.prefs.getLong("last_template_version", 0L)
                            val j2 = jSONObject.getLong("latestTemplateVersionNumber")
                            if (j2 > j) {
                                scheduleFetchRetry(3, j2)
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed message is reported to all listeners, and reading goes on
                        // because the buffer is cleared right after.
                        notifyListeners(ConfigClientException("Unable to parse config update message.", e.cause))
                        Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e)
                    }
                    str = ""
                }
            }
        }
        // Reached after end of stream or a break. An IOException from readLine skips these closes
        // and propagates to the caller.
        bufferedReader.close()
        inputStream.close()
    }

    /**
     * Returns at once when source holds no connection. IOExceptions are logged rather than
     * rethrown, and the finally block disconnects on every path.
     */
    fun fetchConfig() {
        val connection = (source as HttpURLConnection?) ?: return
        try {
            val inputStream = connection.inputStream
            parseConfigStream(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", e)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Each listener receives the same exception instance, and the set is iterated under this
     * object's lock.
     */
    @Synchronized
    fun notifyListeners(error: ConfigException) {
        val it = (listeners as Set<*>).iterator()
        while (it.hasNext()) {
            (it.next() as ConfigUpdateListener).onError(error)
        }
    }

    /**
     * Cancels the previous delay job first, so its pending callbacks stop. It then rebuilds
     * updates, collects the remaining delays and launches a new job into scheduler, which the next
     * call can cancel.
     */
    fun applyUpdate(event: TrackedEvent) {
        val task: Job? = scheduler as Job?
        task?.cancel(null)
        val scheduled = updates as List<*>
        val list = ArrayList<ScheduledEvent>(scheduled.size)
        for (next in scheduled) {
            var scheduledEvent = next as ScheduledEvent
            if (scheduledEvent.event.id == event.id) {
                // Keeps the original id, type and timestamp, so the delay is still measured from
                // when the event first occurred. Only data is replaced.
                scheduledEvent = ScheduledEvent(
                    TrackedEvent(scheduledEvent.event.id, scheduledEvent.event.type, scheduledEvent.event.timestamp, event.data),
                    scheduledEvent.options,
                    scheduledEvent.delayMillis
                )
            }
            list.add(scheduledEvent)
        }
        val arrayList = ArrayList<Any?>()
        val it2 = (cacheDir as List<*>).iterator()
        while (it2.hasNext()) {
            val obj = it2.next()
            if ((obj as EventTrigger).eventId == event.id) {
                arrayList.add(obj)
            }
        }
        // Entries created from triggers use the incoming event, timestamp included, and are placed
        // ahead of the existing entries in merged.
        val arrayList2 = ArrayList<ScheduledEvent>(arrayList.size)
        val it3 = arrayList.iterator()
        while (it3.hasNext()) {
            val trigger = it3.next() as EventTrigger
            arrayList2.add(ScheduledEvent(event, trigger.options, trigger.delayMillis))
        }
        val merged = arrayList2 + list
        updates = merged
        // Equal remaining delays collapse to one, so entries due at the same moment cause a single
        // callback.
        val delays = LinkedHashSet<Long>()
        for (next in merged) {
            val scheduledEvent = next as ScheduledEvent
            // the time source must be set
            listeners as SystemTimeSource
            val elapsed = System.currentTimeMillis() - scheduledEvent.event.timestamp
            // Worked example: delayMillis 5000 for an event 2000 ms old gives 3000 ms. An entry
            // that is already overdue gives zero or less and is skipped.
            val longValue = scheduledEvent.delayMillis - elapsed
            if (longValue > 0L) {
                delays.add(longValue)
            }
        }
        scheduler = (handler as CoroutineScope).launch { scheduleEventDelays(this@ConfigSyncHandler, delays) }
    }

    /**
     * Throws on null so that build can treat registrationStatus as present once this has been
     * called.
     */
    fun setRegistrationStatus(status: RegistrationState?) {
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.source = status
    }

    /**
     * Gathers every missing name before throwing. With only the last two slots unset, the message
     * reads "Missing required properties: expiresInSecs tokenCreationEpochInSecs".
     */
    fun build(): InstallationEntry {
        var str = if (source == null) " registrationStatus" else ""
        if (updates == null) {
            str = "$str expiresInSecs"
        }
        if (scheduler == null) {
            str = "$str tokenCreationEpochInSecs"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // listeners, handler, cacheDir and random may be null here, while updates and scheduler
        // are unboxed to Long.
        return InstallationEntry(
            listeners as String?, source as RegistrationState, handler as String?, cacheDir as String?,
            (updates as Long), (scheduler as Long), random as String?
        )
    }

    companion object {

        /** Waits for each delay in ascending order, logging and running the callback after each one. */
        @JvmStatic
        suspend fun scheduleEventDelays(owner: ConfigSyncHandler, set: Set<*>) {
            // j totals the time already waited, so each step waits only the gap to the next delay.
            // Delays 1000 and 3000 give waits of 1000 and then 2000, so each callback fires at its
            // own delay measured from launch.
            var j = 0L
            for (next in set.map { (it as Number).toLong() }.sorted()) {
                val longValue2 = (next as Number).toLong() - j
                (owner.source as Logger).log("Scheduling event delay: $longValue2 ms")
                delay(longValue2)
                (owner.source as Logger).log("Event delay elapsed")
                (owner.random as Action).invoke()
                j += longValue2
            }
        }

        @JvmStatic
        @Synchronized
        fun ensureDirectory(file: File) {
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: $file", null as Throwable?)
                }
            } else if (!file.isDirectory) {
                val str = "Unexpected non-directory file: $file; deleting file and creating new directory."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", str, null as Throwable?)
                }
                file.delete()
                if (!file.mkdirs()) {
                    Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: $file", null as Throwable?)
                }
            }
        }

        /**
         * Deletes children depth-first because File.delete fails on a non-empty directory.
         * listFiles is null for a plain file, and the result reports only the top-level delete.
         */
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            val listFiles = file.listFiles()
            if (listFiles != null) {
                for (file2 in listFiles) {
                    deleteRecursively(file2)
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun toList(objArr: Array<Any?>?): List<Any?> {
            return if (objArr == null) Collections.emptyList() else objArr.asList()
        }
    }

    /**
     * Files directory of the crash report store; the settings cache file lives directly in it.
     */
    @JvmField
    var logger: Any? = null
}
