/*
 * Runs one of many unrelated jobs, chosen by the integer kind given at construction, and casts
 * target and payload to whatever types that branch needs. The branches complete result holders
 * from callables, report billing timeouts, cancel slow futures, resume coroutines with failures,
 * run cleanup for dequeued references, guard single-thread execution, forward observer events,
 * finish API client sign-in, and turn file-picker result intents into picked files or a directory
 * path. Kind 15 makes the object a SequentialExecutor worker: drainQueue takes tasks from the
 * executor's shared queue under its lock and keeps the running one in payload, which toString
 * reports. Kinds 16 and 17 serve a messenger IPC client while holding the client's lock. Any kind
 * without its own branch is handled by an EventHandler.
 */
package app.dispatch3

import app.cache.BaseView
import app.cache.ModelRegistry
import app.failures.RequestException
import app.codec.UriUtils
import kotlin.coroutines.intrinsics.intercepted
import survey.view.ResponseMapper
import app.gallaza.ui.ServiceProxy
import app.task.ListenableResult
import app.task.TaskDispatcher
import com.google.android.gms.tasks.TaskCompletionSource
import app.errors.ErrorCodeException
import app.rx.operators.ObserverSubscriber
import app.rx.operators.ObserverRelay
import app.rx.operators.ObserverEventItem
import app.billing.BillingRequest
import app.billing.BillingResults
import app.billing.EventFactory
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.IAccountAccessor
import app.common.AccountAccessorProxy
import app.common.AccountAccessorStub
import app.common.ParcelableValue
import app.handlers.EventHandler
import app.handlers.HandlerEvent
import app.executor.SequentialExecutor
import app.executor.WorkerState
import app.ipc.MessengerIpcClient
import app.ipc.MessengerIpcRequest
import app.ipc.IpcClientTask
import app.detection.DetectionFailure
import app.listeners.BillingListCallback
import app.purchases.PurchasesListener
import app.cleanup.CleanupReference
import app.threading.ThreadGuard
import app.signin.SignInHelper
import app.api.ApiKey
import app.api.ClientConnection
import app.api.ClientManager
import app.api.SignInTarget
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import app.auth.SignInCoordinator
import app.filepicker.FilePickerParams
import app.filepicker.PickedFile
import app.text.EncoderRegistry
import app.compat.BundleUtils
import app.events.EventChannelHolder
import jalnotix.SkewResultCallback
import kotlin.coroutines.Continuation
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Parcelable
import android.os.RemoteException
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import io.flutter.plugins.inapppurchase.D_2
import java.io.File
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Array as ReflectArray
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

/** Runnable whose work is selected by [kind]; [target] and [payload] hold that work's objects. */
class DispatchRunnable(val kind: Int, val target: Any?, flag: Boolean, var payload: Any?) : Runnable {
    
    /**
     * Secondary constructor that takes its arguments in payload, target, kind order and passes
     * false for the flag.
     */
    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, target, false, payload) {}

    /**
     * Builds the worker for a SequentialExecutor. It uses kind 15 with the executor as target, and
     * payload stays empty until drainQueue stores a task in it.
     */
    constructor(executor: SequentialExecutor) : this(15, executor, false, null) {}

    /**
     * Each branch casts target and payload to the types it expects. A mismatched pair therefore
     * fails with ClassCastException when run is called, not at construction.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Kind 0 completes the SettableResult in payload with the Callable's value. An
                // Exception goes to fail unchanged. An Error or other Throwable is wrapped in a
                // RuntimeException first.
                val res = this.payload as SettableResult<Any?>
                try {
                    res.complete((this.target as Callable<Any?>).call())
                } catch (e: Exception) {
                    res.fail(e)
                } catch (e2: Throwable) {
                    res.fail(RuntimeException(e2))
                }
            }
            // Kind 1 reports a failed detection task. It holds the dispatcher's lock while using
            // the listener and does nothing when no listener is set.
            1 -> synchronized((this.target as TaskDispatcher).lock) {
                val skewResultCallback = (this.target as TaskDispatcher).listener as SkewResultCallback?

                if (skewResultCallback != null) {
                    val task = this.payload as ListenableResult<*>
                    var error: Exception?
                    synchronized(task.lock) {
                        error = task.error
                    }

                    val tag = GallazaLoggingTypeEnum.ANGLEDETECTION.tag
                    skewResultCallback.owner.loggingHandler.logEvent(tag, error!!.toString())
                    // The callback always receives DetectionFailure, never the logged error
                    // itself.
                    skewResultCallback.callback.invoke(DetectionFailure)
                }
            }
            // Kind 2 delivers a finished task's value to the listener while holding the
            // dispatcher's lock.
            2 -> synchronized((this.target as TaskDispatcher).lock) {
                val callback = (this.target as TaskDispatcher).listener as SkewResultCallback?

                if (callback != null) {
                    val task = this.payload as ListenableResult<*>
                    val result: Any?
                    synchronized(task.lock) {
                        // A stored error is rethrown wrapped in a RuntimeException. It escapes
                        // run, and the listener is not called.
                        if (task.error != null) {
                            throw RuntimeException(task.error)
                        }
                        result = task.value
                    }
                    callback.onResult(result)
                }
            }
            3 -> {
                // Kind 3 is kind 0 for a TaskCompletionSource. Only Exception is caught, so an
                // Error leaves run and the source stays unset.
                val resultSink = this.payload as TaskCompletionSource<Any>
                try {
                    resultSink.setResult((this.target as Callable<Any>).call())
                } catch (e3: Exception) {
                    resultSink.setException(e3)
                }
            }
            4 -> {
                // Kinds 4 to 7, 9 to 11 and 13 share one pattern. Each logs an event built from
                // the shared timeout result through the request's logger, then hands that same
                // result to the target. Only the second createEvent argument differs: for example
                // 9 here, 14 in kind 5 and 11 in kind 6.
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 9, fromErrorCode))
                com.google.android.gms.internal.play_billing.e_2.c
                (this.target as D_2).f(fromErrorCode, com.google.android.gms.internal.play_billing.i_2.f)
            }
            5 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode2 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 14, fromErrorCode2))
                (this.target as D_2).b(fromErrorCode2)
            }
            6 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode3 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 11, fromErrorCode3))
                (this.target as D_2).e(fromErrorCode3, null)
            }
            // Kind 7 reports the timeout to a list callback together with a new empty list.
            7 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode4 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 7, fromErrorCode4))
                ((this.target as BillingListCallback).onListResult(fromErrorCode4, ArrayList<Any?>()));
            }
            8 -> {
                // Kind 8 forwards the result in target to the purchases listener of the request's
                // broadcast manager, passing null as the second argument. Without a listener it
                // only logs.
                val billingRequest = this.payload as BillingRequest
                val billingResult = this.target as io.noties.markwon.html.jsoup.parser.b
                if ((billingRequest.broadcastManager.listener as PurchasesListener?) != null) {
                    (billingRequest.broadcastManager.listener as PurchasesListener).onUpdated(billingResult, null)
                } else {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            9 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode5 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 16, fromErrorCode5))
                // Kind 9 converts the timeout result with ResponseMapper.toPlatformResult before
                // passing it to success.
                val callbacks = this.target as D_2
                callbacks.a.success(ResponseMapper.toPlatformResult(fromErrorCode5));
            }
            10 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode6 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 3, fromErrorCode6))
                (this.target as D_2).a(fromErrorCode6)
            }
            11 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode7 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 13, fromErrorCode7))
                (this.target as D_2).d(fromErrorCode7)
            }
            12 -> {
                // Kind 12 watches an async future. If the future is neither done nor cancelled, it
                // is cancelled with interruption, logged, and then the optional Runnable in target
                // runs. If the future has already finished, nothing happens and target does not
                // run.
                val future = this.payload as Future<*>
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Async task is taking too long, cancel it!")
                    val task2 = this.target as Runnable?
                    task2?.run()
                }
            }
            13 -> {
                val eventLogger = (this.payload as BillingRequest).eventLogger
                val fromErrorCode8 = BillingResults.timeoutResult
                (eventLogger as io.flutter.plugins.imagepicker.i_2).B(EventFactory.createEvent(24, 15, fromErrorCode8))
                (this.target as D_2).c(fromErrorCode8)
            }
            // Kind 14 resumes the continuation in payload with the exception in target as its
            // failure. Because of intercepted(), the resumption goes through the continuation's
            // interceptor rather than straight into it.
            14 -> {
                (this.payload as Continuation<Any?>).intercepted().resumeWith(Result.failure(this.target as Exception))
            }
            // Kinds 15 to 17 delegate to the private methods at the end of the class.
            15 -> this.runWorkerOrReset()
            16 -> this.handleServiceConnected()
            17 -> this.timeoutRequest()
            18 -> {
                // Kind 18 keeps taking references from the queue while the set in target is
                // non-empty. The emptiness check runs only between dequeues, so the thread waits
                // inside remove until a reference arrives.
                val referenceQueue = this.payload as ReferenceQueue<*>
                while (!(this.target as Set<*>).isEmpty()) {
                    try {
                        val reference = referenceQueue.remove() as CleanupReference

                        // Removing the reference from its set decides who cleans up. Only when
                        // remove returns true is the reference cleared and its action run, so each
                        // action runs at most once.
                        if (reference.references.remove(reference)) {
                            reference.clear()
                            reference.cleanupAction.run()
                        }
                    } catch (e4: InterruptedException) {
                    }
                }
            }
            19 -> {
                // Kind 19 runs the Callable for a TaskCompletionSource. An ErrorCodeException is
                // passed on unchanged. Any other Exception is wrapped in a new ErrorCodeException
                // with code 13 and the original as cause.
                val callable = this.target as Callable<Any?>
                val completion = this.payload as TaskCompletionSource<Any?>
                val value: Any?
                try {
                    value = callable.call()
                } catch (e5: ErrorCodeException) {
                    completion.setException(e5)
                    return
                } catch (e6: Exception) {
                    completion.setException(ErrorCodeException("Internal error has occurred when executing ML Kit tasks", 13, e6))
                    return
                }
                // This line is reached only when call returned normally, because both catch
                // branches return.
                completion.setResult(value)
            }
            20 -> {
                // Kind 20 releases one reference. The counter is decremented and checkState fails
                // if it drops below zero. When it reaches exactly zero, j() is called and d is
                // reset to false.
                val refCounter = this.payload as com.google.crypto.tink.internal.h_2
                var iDecrementAndGet = (refCounter.c_3 as AtomicInteger).decrementAndGet()
                val a3 = iDecrementAndGet >= 0

                Preconditions.checkState(a3)

                if (iDecrementAndGet == 0) {
                    refCounter.j()
                    (refCounter.d as AtomicBoolean).set(false)
                }
                // Both registries are cleared on every release, not only when the count reaches
                // zero. After that, the TaskCompletionSource in target completes with null.
                ModelRegistry.entries.clear()
                BaseView.instances.clear()
                ((this.target as TaskCompletionSource<Any?>).setResult(null));
            }
            21 -> {
                // Kind 21 runs the Runnable in target after claiming the guard's runningThread
                // slot for the current thread.
                val runnable3 = this.target as Runnable
                val threadGuard = this.payload as ThreadGuard

                // getAndSet returns the previous holder, and checkState fails unless the slot was
                // empty. A second concurrent run therefore throws before its task starts and
                // leaves the slot as it was.
                val a2 = (threadGuard.runningThread as AtomicReference<Thread?>).getAndSet(Thread.currentThread()) == null

                Preconditions.checkState(a2)
                try {
                    runnable3.run()
                } catch (e7: Throwable) {
                    // On failure, the slot is released and afterRun is called, just as on success.
                    // A Throwable from that cleanup is attached to the task's error as suppressed,
                    // through reflection. The task's own error is what gets rethrown.
                    try {
                        (threadGuard.runningThread as AtomicReference<Thread?>).set(null)
                        threadGuard.afterRun()
                    } catch (cleanupError: Throwable) {
                        try {
                            val addSuppressed = Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                            val args = arrayOf<Any?>(cleanupError)
                            addSuppressed.invoke(e7, *args)
                        } catch (ignored: Exception) {
                        }
                    }
                    throw e7
                }

                (threadGuard.runningThread as AtomicReference<Thread?>).set(null)
                threadGuard.afterRun()
            }
            22 -> {
                // Kind 22 delivers the Throwable in payload to the observer. The finally block
                // disposes the subscription even if onError throws.
                val subscriber = this.target as ObserverSubscriber<Any>
                try {
                    val error = this.payload as Throwable
                    subscriber.observer.onError(error)
                } finally {
                    subscriber.disposable.dispose()
                }
            }
            23 -> {
                val subscriber = this.target as ObserverSubscriber<Any>

                // Kind 23 forwards payload to the observer as the next item and leaves the
                // subscription in place.
                subscriber.observer.onNext(this.payload)
            }
            24 -> {
                val g = this.target as ObserverRelay<Any>

                // Kind 24 forwards payload, which must be an ObserverEventItem, to the relay's
                // observer.
                g.observer.onEvent(this.payload as ObserverEventItem<*>)
            }
            25 -> {
                // Kind 25 handles the result of connecting an API client. If the manager has no
                // connection for the helper's key, the result is ignored.
                val signInHelper = this.target as SignInHelper
                val clientConnection = (signInHelper.apiManager as ClientManager).connections.get(signInHelper.apiKey as ApiKey) as ClientConnection?
                if (clientConnection != null) {
                    val connectionResult = this.payload as ConnectionResult
                    // Error code 0 counts as success. Any other result goes straight to the
                    // connection's failure handler.
                    if (connectionResult.errorCode == 0) {
                        signInHelper.connected = true
                        val apiClient = signInHelper.client as Api.Client
                        // A client that requires sign-in gets the remote service only if an
                        // account accessor is already stored, which kind 26 does. Otherwise
                        // nothing is requested here.
                        if (apiClient.requiresSignIn()) {
                            if (signInHelper.connected) {
                                val accountAccessor = signInHelper.accountAccessor as IAccountAccessor?
                                if (accountAccessor != null) {
                                    apiClient.getRemoteService(accountAccessor, signInHelper.scopes as Set<com.google.android.gms.common.api.Scope>)
                                }
                            }
                        } else {
                            // A client that needs no sign-in requests the service with a null
                            // accessor. A SecurityException is logged, the client is disconnected,
                            // and the connection fails with ConnectionResult(10).
                            try {
                                apiClient.getRemoteService(null, apiClient.getScopesForConnectionlessNonSignIn())
                            } catch (e8: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e8)
                                apiClient.disconnect("Failed to get service from broker.")
                                clientConnection.handleFailure(ConnectionResult(10), null)
                            }
                        }
                    } else {
                        clientConnection.handleFailure(connectionResult, null)
                    }
                }
            }
            26 -> {
                // Kind 26 handles the sign-in response. Whatever the outcome, the sign-in client
                // is disconnected before the branch ends.
                val resolveAccountRequest = this.payload as SignInCoordinator
                val connectionResult2 = resolveAccountRequest.connectionResult

                val isSuccess = connectionResult2.errorCode == 0

                val signInTarget = this.target as SignInTarget
                if (isSuccess) {
                    val resolveResponse = resolveAccountRequest.resolveResponse as ParcelableValue
                    Preconditions.checkNotNull(resolveResponse)
                    val connectionResult3 = resolveResponse.connectionResult
                    // Even when sign-in succeeded, the resolve response carries its own result. If
                    // that result has an error, the helper fails with it and the branch returns
                    // early after its own disconnect.
                    val errorCode = connectionResult3.errorCode
                    if (errorCode != 0) {
                        val connectionResult4 = connectionResult3.toString()
                        val exception2 = Exception()
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + connectionResult4, exception2)
                        signInTarget.helper.onConnectionFailed(connectionResult3)
                        signInTarget.signInClient.disconnect()
                        return
                    }
                    val signInHelper = signInTarget.helper
                    var accountAccessor: IAccountAccessor? = null
                    // The binder is used directly when queryLocalInterface returns an
                    // IAccountAccessor. Otherwise it is wrapped in an AccountAccessorProxy.
                    val iBinder = resolveResponse.accountAccessorBinder
                    if (iBinder != null) {
                        AccountAccessorStub.marker
                        val iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accountAccessor = if (iInterfaceQueryLocalInterface is IAccountAccessor) {
                            iInterfaceQueryLocalInterface
                        } else {
                            AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1)
                        }
                    }
                    val set2 = signInTarget.scopes
                    // A missing accessor or missing scopes fails the helper with
                    // ConnectionResult(4). Otherwise both are stored for kind 25 to use later, and
                    // the service is requested now if the client is already connected.
                    if (accountAccessor == null || set2 == null) {
                        val exception3 = Exception()
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", exception3)
                        signInHelper.onConnectionFailed(ConnectionResult(4))
                    } else {
                        signInHelper.accountAccessor = accountAccessor
                        signInHelper.scopes = set2
                        if (signInHelper.connected) {
                            (signInHelper.client as Api.Client).getRemoteService(accountAccessor, set2 as Set<com.google.android.gms.common.api.Scope>)
                        }
                    }
                } else {
                    signInTarget.helper.onConnectionFailed(connectionResult2)
                }
                signInTarget.signInClient.disconnect()
            }
            27 -> {
                // Kind 27 turns a file-picker result Intent into picked files or a directory path.
                // Each path through the branch ends in one finishWithSuccess or finishWithError
                // call.
                val filePickerDelegate = this.target as FilePickerParams
                val intent = this.payload as Intent?
                if (intent != null) {
                    val arrayList = ArrayList<PickedFile>()
                    // ClipData holds a multi-selection. Files that fail to resolve are skipped
                    // without notice, and finishWithSuccess is called even if the list ends up
                    // empty.
                    if (intent.clipData != null) {
                        val itemCount = intent.clipData!!.itemCount
                        for (i2 in 0 until itemCount) {
                            val clipDataItemAt = intent.clipData!!.getItemAt(i2)
                            val uri = clipDataItemAt.uri
                            val fileUri = if (Objects.equals(filePickerDelegate.type, "image/*") && filePickerDelegate.compressionQuality > 0)
                                UriUtils.resizeUri(uri, filePickerDelegate.compressionQuality, filePickerDelegate.activity.applicationContext)
                            else
                                uri

                            val pickedFileResolveFile = UriUtils.resolveFile(filePickerDelegate.activity, fileUri, filePickerDelegate.withData)

                            if (pickedFileResolveFile != null) {
                                arrayList.add(pickedFileResolveFile)
                                Log.d("FilePickerDelegate", "[MultiFilePick] File #$i2 - URI: ${fileUri.path}")
                            }
                        }
                        filePickerDelegate.finishWithSuccess(arrayList)
                    } else if (intent.data != null) {
                        val uri2 = intent.data
                        val activity = filePickerDelegate.activity
                        val uri3 = if (Objects.equals(filePickerDelegate.type, "image/*") && filePickerDelegate.compressionQuality > 0)
                            UriUtils.resizeUri(uri2, filePickerDelegate.compressionQuality, activity.applicationContext)
                        else
                            uri2

                        // The type "dir" means a tree Uri was picked. It is turned into the
                        // document Uri of the tree's root before a filesystem path is derived from
                        // it.
                        if (filePickerDelegate.type == "dir") {
                            val i3 = Build.VERSION.SDK_INT
                            val uri4 = DocumentsContract.buildDocumentUriUsingTree(uri3, DocumentsContract.getTreeDocumentId(uri3))
                            Log.d("FilePickerDelegate", "[SingleFilePick] File URI:" + uri4.toString())
                            var filePathFromURI: String? = null
                            // Below API 30, documents from the downloads provider are mapped by
                            // document id. "downloads" gives the public Downloads directory, ids
                            // starting with msd: or msf: are combined with the display name, and
                            // raw: ids carry the path after the colon. Any other id leaves the
                            // path null and ends in the unknown_path error.
                            if (i3 < 30 && "com.android.providers.downloads.documents" == uri4.authority) {
                                val documentId = DocumentsContract.getDocumentId(uri4)
                                val externalFilesDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
                                if (documentId == "downloads") {
                                    filePathFromURI = externalFilesDirPath
                                } else if (documentId.matches("^ms[df]\\:.*".toRegex())) {
                                    filePathFromURI = androidx.camera.core.t_2.D(externalFilesDirPath, "/", UriUtils.getDisplayName(activity, uri4))
                                } else if (documentId.startsWith("raw:")) {
                                    // Java's split drops trailing empty parts
                                    val strArray = documentId.split(":").dropLastWhile { it.isEmpty() }
                                    // For example, "raw:/storage/emulated/0/Download/x" splits
                                    // into "raw" and "/storage/emulated/0/Download/x", and the
                                    // second part is used. A path that contains another colon is
                                    // cut at that colon.
                                    filePathFromURI = strArray[1]
                                }
                            } else {
                                // Otherwise the tree id is split at colons, and its first part,
                                // such as "primary" in "primary:Documents", is matched against the
                                // storage volumes.
                                val treeDocumentId = DocumentsContract.getTreeDocumentId(uri4)
                                val strArr = treeDocumentId.split(":").dropLastWhile { it.isEmpty() }
                                val str = if (strArr.isNotEmpty()) strArr[0] else null
                                try {
                                    // getVolumeList and the StorageVolume getters are reached by
                                    // reflection. Any failure is swallowed and leaves the path
                                    // null.
                                    val storageManager = activity.getSystemService("storage") as StorageManager?
                                    val cls = Class.forName("android.os.storage.StorageVolume")
                                    val getVolumeList = storageManager!!.javaClass.getMethod("getVolumeList")
                                    val getUuid = cls.getMethod("getUuid")
                                    val isPrimaryMethod = cls.getMethod("isPrimary")
                                    val volumes = getVolumeList.invoke(storageManager)
                                    if (volumes != null) {
                                        val length = ReflectArray.getLength(volumes)
                                        for (i4 in 0 until length) {
                                            val volume = ReflectArray.get(volumes, i4)
                                            val uuid = getUuid.invoke(volume) as String?
                                            val isPrimary = isPrimaryMethod.invoke(volume) as Boolean?
                                            if (isPrimary == true && "primary" == str) {
                                                filePathFromURI = UriUtils.getVolumePath(cls, volume)
                                                break
                                            }
                                            if (uuid != null && uuid == str) {
                                                filePathFromURI = UriUtils.getVolumePath(cls, volume)
                                                break
                                            }
                                        }
                                    }
                                } catch (e10: Exception) {
                                }

                                // On this branch a missing volume path becomes File.separator. The
                                // result here is therefore never null, and the directory pick ends
                                // in success.
                                if (filePathFromURI == null) {
                                    filePathFromURI = File.separator
                                } else {
                                    val separator = File.separator
                                    if (filePathFromURI!!.endsWith(separator)) {
                                        filePathFromURI = androidx.compose.runtime.snapshots.a_2.j(1, 0, filePathFromURI!!)
                                    }

                                    // The part after the colon is the path inside the volume.
                                    // "primary:Documents" gives "Documents". "primary:" leaves
                                    // only "primary" once the trailing empty part is dropped, so
                                    // the separator is used instead.
                                    var strArr2 = DocumentsContract.getTreeDocumentId(uri4).split(":").dropLastWhile { it.isEmpty() }
                                    val str2 = if (strArr2.size < 2 || strArr2[1] == null) separator else strArr2[1]

                                    val strConcat = if (str2.endsWith(separator)) androidx.compose.runtime.snapshots.a_2.j(1, 0, str2) else str2

                                    val str3: String = strConcat
                                    // An empty relative part leaves the volume path unchanged. A
                                    // part starting with the separator goes through
                                    // EncoderRegistry.join; any other part is passed to t_2.D with
                                    // the separator as the middle argument.
                                    if (str3.isNotEmpty()) {
                                        if (str3.startsWith(separator)) {
                                            filePathFromURI = EncoderRegistry.join(filePathFromURI!!, str3)
                                        } else {
                                            filePathFromURI = androidx.camera.core.t_2.D(filePathFromURI!!, separator, str3)
                                        }
                                    }
                                }
                            }
                            if (filePathFromURI != null) {
                                filePickerDelegate.finishWithSuccess(filePathFromURI)
                            } else {
                                filePickerDelegate.finishWithError("unknown_path", "Failed to retrieve directory path.")
                            }
                        } else {
                            // A single non-directory Uri yields at most one file. If resolving
                            // fails, the list stays empty and the picker finishes with
                            // unknown_path.
                            val pickedFileResolveFile2 = UriUtils.resolveFile(activity, uri3, filePickerDelegate.withData)

                            if (pickedFileResolveFile2 != null) {
                                arrayList.add(pickedFileResolveFile2)
                            }
                            if (arrayList.isNotEmpty()) {
                                Log.d("FilePickerDelegate", "File path:$arrayList")
                                filePickerDelegate.finishWithSuccess(arrayList)
                            } else {
                                filePickerDelegate.finishWithError("unknown_path", "Failed to retrieve path.")
                            }
                        }
                    } else if (intent.extras != null) {
                        // The selection can also arrive as a "selectedItems" list in the extras.
                        // From API 33 it is read through BundleUtils, and on older versions
                        // through getParcelableArrayList.
                        val extras = intent.extras!!
                        if (extras.keySet().contains("selectedItems")) {
                            val list = if (Build.VERSION.SDK_INT >= 33) {
                                BundleUtils.getSelectedItems(extras)
                            } else {
                                extras.getParcelableArrayList<Parcelable>("selectedItems")
                            }
                            if (list != null) {
                                var i5 = 0
                                // Entries that are not a Uri are skipped, but i5 still counts
                                // them, so each logged index matches the entry's position in the
                                // list.
                                for (obj2 in list) {
                                    var uri5 = obj2
                                    if (uri5 is Uri) {
                                        uri5 = uri5 as Uri
                                        val pickedFileResolveFile3 = UriUtils.resolveFile(filePickerDelegate.activity, uri5, filePickerDelegate.withData)

                                        if (pickedFileResolveFile3 != null) {
                                            arrayList.add(pickedFileResolveFile3)
                                            Log.d("FilePickerDelegate", "[MultiFilePick] File #" + i5 + " - URI: " + uri5.path)
                                        }
                                    }
                                    i5++
                                }
                            }
                            // Success is reported even when no entry resolved, in which case the
                            // list is empty.
                            filePickerDelegate.finishWithSuccess(arrayList)
                        } else {
                            filePickerDelegate.finishWithError("unknown_path", "Failed to retrieve path from bundle.")
                        }
                    } else {
                        // An Intent with no ClipData, data or extras ends in unknown_activity, the
                        // same as a null Intent.
                        filePickerDelegate.finishWithError("unknown_activity", "Unknown activity error, please fill an issue.")
                    }
                } else {
                    filePickerDelegate.finishWithError("unknown_activity", "Unknown activity error, please fill an issue.")
                }
            }
            // Kind 28 emits payload on the event channel's sink. Any kind not matched above,
            // negative numbers included, treats target as an EventHandler and payload as its
            // event.
            28 -> {
                (this.target as EventChannelHolder).sink.success(this.payload)
            }
            else -> ((this.target as EventHandler).handle(this.payload as HandlerEvent))
        }
    }

    /**
     * Only the executor worker overrides the text. It shows the task held in payload while one
     * runs, and the executor's worker state between tasks.
     */
    override fun toString() =
        when (this.kind) {
            15 -> {
                val running = this.payload

                if (running != null) {
                    "SequentialExecutorWorker{running=$running}"
                } else {
                    "SequentialExecutorWorker{state=${(this.target as SequentialExecutor).workerRunningState}}"
                }
            }
            else -> super.toString()
        }

    /**
     * Kind 16 installs the connected service on the IPC client while holding the client's lock. A
     * null binder, or a RemoteException while building ServiceProxy, fails the client with code 0
     * and a message.
     */
    private fun handleServiceConnected() {
        val messengerIpcClient = this.payload as MessengerIpcClient?
        var iService = this.target as IBinder?
        synchronized(messengerIpcClient!!) {
            if (iService != null) {
                try {
                    messengerIpcClient.messenger = ServiceProxy(iService)
                } catch (e: RemoteException) {
                    messengerIpcClient.fail(0, e.message)
                    return
                }

                // The state is set to 2 before IpcClientTask is handed to the owner's executor.
                // That task can only take the client's lock once this block releases it.
                messengerIpcClient.state = 2
                (messengerIpcClient.owner.executor as ScheduledExecutorService).execute(IpcClientTask(messengerIpcClient, 0))
            } else {
                messengerIpcClient.fail(0, "Null service connection")
            }
        }
    }

    /**
     * Kind 17 times out one request, looked up by its id. If the client no longer lists the
     * request as pending, nothing happens.
     */
    private fun timeoutRequest() {
        val messengerIpcClient = this.payload as MessengerIpcClient?
        val message = this.target as MessengerIpcRequest?
        val i2 = message!!.requestId
        synchronized(messengerIpcClient!!) {
            val responseSink = messengerIpcClient.pendingRequests.get(i2) as MessengerIpcRequest?
            if (responseSink == null) {
                return
            }
            Log.w("MessengerIpcClient", "Timing out request: $i2")
            // The request is removed from the pending map before it is failed, so a later timeout
            // for the same id finds nothing. checkIdle then runs with the lock still held.
            messengerIpcClient.pendingRequests.remove(i2)
            responseSink.fail(RequestException("Timed out waiting for response", null))
            messengerIpcClient.checkIdle()
        }
    }

    /**
     * Wraps drainQueue so that an Error escaping a task resets the executor to IDLE under the
     * queue lock before being rethrown. Without the reset, the state would stay RUNNING and every
     * later drainQueue call would return at once.
     */
    private fun runWorkerOrReset() {
        try {
            drainQueue()
        } catch (th: Error) {
            synchronized((this.target as SequentialExecutor).queue) {
                (this.target as SequentialExecutor).workerRunningState = WorkerState.IDLE
            }
            throw th
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. The queue lock is held only while
     * the state changes and a task is polled, never while a task runs, so other threads can
     * enqueue in the meantime.
     */
    fun drainQueue() {
        val sequentialExecutor = this.target as SequentialExecutor
        var started = false
        var interrupted = false
        try {
            while (true) {
                synchronized(sequentialExecutor.queue) {
                    // This check happens only on the first pass. If the state is already RUNNING,
                    // the worker exits without taking a task. Otherwise workerRunCount is
                    // increased and the state is set to RUNNING.
                    if (!started) {
                        val workerRunningState = sequentialExecutor.workerRunningState

                        if (workerRunningState == WorkerState.RUNNING) {
                            return
                        }
                        sequentialExecutor.workerRunCount++
                        sequentialExecutor.workerRunningState = WorkerState.RUNNING
                        started = true
                    }
                    // The polled task is kept in payload so toString can report it. When the queue
                    // is empty, the state is set to IDLE in the same locked step, so the queue and
                    // state change together.
                    payload = sequentialExecutor.queue.poll() as Runnable?
                    if (payload == null) {
                        sequentialExecutor.workerRunningState = WorkerState.IDLE
                        return
                    }
                }
                // remember an interrupt so the task runs without it and it is restored on exit
                interrupted = interrupted or Thread.interrupted()
                // A RuntimeException from a task is logged and the loop moves on to the next task.
                // An Error leaves the loop and reaches runWorkerOrReset.
                try {
                    (this.payload as Runnable).run()
                } catch (e: RuntimeException) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable $payload", e)
                } finally {
                    // Clearing payload after each task stops toString from naming a task that has
                    // finished.
                    payload = null
                }
            }
        } finally {
            // The remembered interrupt is restored when the worker exits, whether it returned
            // normally or threw.
            if (interrupted)
                Thread.currentThread().interrupt()
        }
    }
}
