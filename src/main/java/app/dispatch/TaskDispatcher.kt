/*
 * Runs one of several unrelated deferred jobs, picked by an integer kind, on four untyped captured
 * arguments that each branch casts to the types it expects. Callers build an instance with the
 * arguments and a kind, then hand it to an executor or thread, which calls run. The jobs are:
 * masking Compose widgets for session replay, initializing a named app and reporting through a
 * task, forwarding camera capture callbacks and releasing surfaces, on-device event prediction,
 * building survey answer events, scheduling transport events, drawing a screenshot, and writing
 * user metadata. Branches share no state with each other. Passing arguments of the wrong type
 * makes run throw ClassCastException.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Looper
import android.view.Surface
import android.view.View
import androidx.camera.core.DynamicRange
import androidx.camera.core.Logger
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ShaderProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.FragmentManager
import app.workspace.tasks.AnswerPayload
import app.workspace.tasks.SurveyAnswerBundle
import app.workspace.tasks.SurveyHolder
import callbacks.CallbackIndexHolder
import app.liveness.observers.CaptureCallbackHolder
import app.liveness.observers.CaptureSessionImpl
import app.liveness.observers.PendingSurface
import app.liveness.observers.ScheduledAction
import channel.EventSink
import com.google.android.gms.common.internal.Preconditions
import com.ixrevan.sns.internal.core.domain.facedetector.a_2
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import coreapp.CoreApp
import coreapp.CoreAppOptions
import delivery.DefaultDeliveryBackend
import firebasecore.FirebaseAppRegistry
import firebasecore.InitializeResponse
import firebasecore.PluginOptions
import app.flow.FlowCoordinator
import kotlin.Function1
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import helpers.SurveyAnswerMapper
import com.google.android.gms.tasks.Tasks
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.sentry.ILogger
import io.sentry.SentryLevel
import listeners.NoCaptureSemanticsHolder
import metadata.SchedulerRef
import models.MtmlModelRunner
import models.MtmlTaskType
import org.json.JSONObject
import output.CameraConfig
import output.CameraOutputHandler
import persistence.MetadataWriter
import proxy.ErrorForwarder
import reporting.ExceptionReporter
import request.CameraCaptureRequest
import scanner.EventHolder
import scheduler.ScheduleCallback
import scheduling.TransportRunner
import sdk.AppInfoProvider
import store.GuardedStore
import suggestions.EventPredictionConfig
import suggestions.EventPredictionUtils
import suggestions.PredictionLogger
import surveys.SurveyContext
import com.google.android.gms.tasks.TaskCompletionSource
import textureview.TextureViewHost
import transport.DeliveryContext
import transport.PendingEvent
import utility.ModelUtils
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/** Runs one of several deferred actions, chosen by [kind], on up to four captured arguments. */
class TaskDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Builds a kind 2 instance with the holder first, the fixed error code second, the message
     * third and null fourth, so branch 2 calls sink.error(code, message, null).
     */
    constructor(holder: EventHolder, message: String) : this(holder, "MOBILE_SCANNER_BARCODE_ERROR", message, null, 2)
    /**
     * Any kind outside 0 to 16 falls to the else branch, which casts first to SchedulerRef, so an
     * unknown kind is not skipped; it throws unless first really has that type.
     */
    override fun run() {
        // Slots are renamed in reverse order: p0 is fourth, p1 third, p2 second and p3 first, and
        // the branches below use these names.
        val p0 = fourth
        val p1 = third
        val p2 = second
        val p3 = first
        when (kind) {
            // Kind 0 walks every semantics node of view p3, appends the window rectangles of nodes
            // that must be masked to the shared list p0, and then releases latch p1 so a waiting
            // thread can read the list.
            0 -> {
            p3 as View
            p1 as CountDownLatch
            p2 as DocumentCaptureFragment
            p0 as MutableList<Any?>
            val config = p2.config

            var findError: Throwable? = null
            try {
                // A view that is not a RootForTest is only logged and adds no rectangles, but the
                // latch is still counted down in the finally block.
                val root = p3 as? RootForTest
                val owner = root?.semanticsOwner
                if (root == null || owner == null) {
                    val message = "View is not a RootForTest: $p3"
                    config.logger.log(message)
                } else {
                    // Passing true asks for the merged semantics tree, so merged children are
                    // reported through their merged parent.
                    val nodes = owner.getAllSemanticsNodes(true)
                    for (node in nodes) {
                        val hasText = node.config.contains(SemanticsProperties.Text)
                        val hasEditableText = node.config.contains(SemanticsProperties.EditableText)
                        val isPassword = node.config.contains(SemanticsProperties.Password)
                        val hasContentDescription = node.config.contains(SemanticsProperties.ContentDescription)
                        val isNoCapture = node.config.contains(NoCaptureSemantics.key)
                        // A node that carries the no-capture key with the value false is never
                        // masked, even if it holds password text, because both later checks
                        // require the key to be absent.
                        val noCaptureValue = if (isNoCapture) node.config[NoCaptureSemantics.key] else false

                        // An explicit no-capture true masks the node whatever the replay settings
                        // say, and continue keeps the later checks from adding it a second time.
                        if (isNoCapture && noCaptureValue) {
                            p0.add(DocumentCaptureFragment.boundsToRect(node.boundsInWindow))
                            continue
                        }

                        // Text is masked when maskText is on, and password text is masked even
                        // when it is off. For example, a password field with maskText false still
                        // adds its rectangle.
                        if (!isNoCapture && (hasText || hasEditableText) && (config.replayConfig.maskText || isPassword)) {
                            p0.add(DocumentCaptureFragment.boundsToRect(node.boundsInWindow))
                        } else if (!isNoCapture && hasContentDescription && config.replayConfig.maskImages) {
                            p0.add(DocumentCaptureFragment.boundsToRect(node.boundsInWindow))
                        }
                    }
                }
            } catch (e: Throwable) { findError = e } finally {
                try {
                    if (findError != null) config.logger.log("Session Replay findMaskableComposeWidgets (main thread) failed: $findError")
                } finally {
                    // countDown sits in an inner finally, so the waiting thread is released even
                    // if building or logging the error message throws; otherwise it would block.
                    p1.countDown()
                }
            }
        }
            // Kind 1 initializes a named app from plugin options p2 on this worker thread and
            // reports the outcome through p0.
            1 -> {
            p3 as FirebaseAppRegistry
            p2 as PluginOptions
            p1 as String
            p0 as TaskCompletionSource<Any?>
            try {
                val apiKey = p2.apiKey
                // checkNotEmpty throws for a null or empty value, and the catch below passes that
                // exception to p0 instead of letting it escape.
                Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.")
                val appId = p2.appId
                Preconditions.checkNotEmpty(appId, "ApplicationId must be set.")
                val databaseUrl = p2.databaseUrl
                val messagingSenderId = p2.messagingSenderId
                val projectId = p2.projectId
                val storageBucket = p2.storageBucket
                val trackingId = p2.trackingId
                val newOptions = CoreAppOptions(appId, apiKey, databaseUrl, trackingId, messagingSenderId, storageBucket, projectId)
                // Looper.prepare throws if this thread already has a looper, so the error is
                // swallowed and a pooled thread that runs this branch twice still works.
                try { Looper.prepare() } catch (ignored: Exception) {}

                val authDomain = p2.authDomain
                if (authDomain != null) {
                    // The auth domain is stored in a static map keyed by the app name p1 before
                    // initialize runs.
                    FirebaseAppRegistry.customAuthDomains[p1] = authDomain
                }
                val app = CoreApp.initialize(p3.context, newOptions, p1)

                // The follow-up work runs on the cached thread pool through DispatchTask kind 1,
                // and this thread blocks in Tasks.await until it finishes. Tasks.await throws if
                // called on the main thread, so this branch must run on a background thread.
                val t = TaskCompletionSource<Any?>()
                FlutterFirebasePlugin.cachedThreadPool.execute(
                    DispatchTask(p3, app, t, 1)
                )
                // A failure of the inner task surfaces from Tasks.await as an exception and
                // reaches p0 through the catch.
                p0.setResult(Tasks.await(t.task) as InitializeResponse)
            } catch (e: Exception) {
                p0.setException(e)
            }
        }
            // Kind 2 sends code p2, message p1 and details p0 to the holder's event sink. If no
            // sink is attached, the error is dropped.
            2 -> {
            p3 as EventHolder
            val sink = p3.eventSink as EventSink?
            if (sink != null) {
                sink.error(p2 as String, p1 as String, p0)
            }
        }
            // Kind 3 stops tracking pending surface p2, starts its release, closes deferrable
            // surface p1, and runs callback p0 once both futures have finished.
            3 -> {
            p3 as CaptureSessionImpl
            p2 as PendingSurface
            p1 as DeferrableSurface
            val surfaces = p3.pendingSurfaces
            surfaces.remove(p2)
            val releaseFuture = p3.releaseSurface(p2)
            p1.close()
            // successfulAsList completes even when one input fails, because failed entries become
            // null, so p0 runs whether or not the release succeeded.
            val allOf = Futures.successfulAsList(
                listOf(releaseFuture, p1.terminationFuture)
            )
            p0 as Runnable
            val executor = CameraXExecutors.directExecutor()
            // With the direct executor, p0 runs on whichever thread completes the last future, or
            // right away if both are already done.
            allOf.addListener(p0, executor)
        }
            // Kinds 4, 5 and 6 forward the session, request and completed result, partial result
            // or failure unchanged to the CaptureCallback stored in holder p3.
            4 -> {
            p3 as CaptureCallbackHolder
            p2 as CameraCaptureSession
            p1 as CaptureRequest
            p0 as TotalCaptureResult
            (p3.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(p2, p1, p0)
        }
            5 -> {
            p3 as CaptureCallbackHolder
            p2 as CameraCaptureSession
            p1 as CaptureRequest
            p0 as CaptureResult
            (p3.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(p2, p1, p0)
        }
            6 -> {
            p3 as CaptureCallbackHolder
            p2 as CameraCaptureSession
            p1 as CaptureRequest
            p0 as CaptureFailure
            (p3.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(p2, p1, p0)
        }
            // Kind 7 runs app event prediction for event p0. It does nothing while
            // EventPredictionConfig is listed among the crashing classes.
            7 -> {
            p3 as JSONObject
            p2 as String
            p1 as EventPredictionConfig
            p0 as String
            if (!ExceptionReporter.crashingClasses.contains(EventPredictionConfig::class.java)) {
                try {
                    val context = AppInfoProvider.getApplicationContext()
                    // The app name is lowercased with the default locale and feeds both the dense
                    // and the text features.
                    val appName = (ModelUtils.getAppName(context) as String).lowercase(Locale.getDefault())

                    val denseFeatures = EventPredictionUtils.denseFeatures(appName, p3)
                    val textFeature = EventPredictionUtils.textFeature(p2, p1.activityName, appName)

                    // When dense features cannot be built, the event is neither predicted nor
                    // logged.
                    if (denseFeatures != null) {
                        val labels = MtmlModelRunner.predict(
                            MtmlTaskType.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeatures), arrayOf(textFeature))
                        if (labels != null) {
                            // The model gets a single input row, so only the first label is used.
                            val label = labels[0]
                            PredictionLogger.addPrediction(p0, label)
                            // An "other" label is still logged through addPrediction but is not
                            // processed further.
                            if (label != "other") {
                                EventPredictionUtils.processPrediction(label, p2, denseFeatures)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                    // ignore
                } catch (t: Throwable) { ExceptionReporter.handleThrowable(EventPredictionConfig::class.java, t) }
            }
        }
            // Kind 8 builds an onQuestionAnswered event map from answer bundle p0 and sends it to
            // each listener's sink. The payload and URL are rebuilt for every listener, and with
            // no listeners nothing runs at all.
            8 -> {
            p3 as SurveyContext
            p2 as String
            p1 as String
            p0 as SurveyAnswerBundle
            for (listener in p3.listeners() as ArrayList<NoCaptureSemanticsHolder>) {
                val answers = p0.answers as List<SurveyAnswer>
                // Because this check is inside the loop, an empty answer list only throws when
                // there is at least one listener.
                if (answers.isEmpty()) throw IllegalArgumentException("The answers list must contain at least one item, even if it's an empty fallback answer.")

                val point = p0.point
                val payload = when (point) {
                    is SurveyCtaSurveyPoint -> AnswerPayload(point.getAnswerType(), null, null, null)
                    is SurveyFormSurveyPoint -> {
                        // Form answers join their non-blank contents with " | ". For example, "a",
                        // "" and "b" give "a | b", and all-blank contents give null.
                        val nonEmpty = answers.filter { !it.content.isNullOrBlank() }
                        val normalizedContent = nonEmpty.joinToString(" | ") { it.content }
                        val finalContent = if (normalizedContent.isEmpty()) null else normalizedContent
                        AnswerPayload(point.getAnswerType(), null, null, finalContent)
                    }
                    is SurveyNpsSurveyPoint -> SurveyAnswerMapper.toAnswerPayload(point, answers)
                    is SurveyQuestionSurveyPoint -> {
                        // The question's answer type decides which payload fields are filled: the
                        // answer id, the id set or only the value.
                        when (point.answerType) {
                            "numerical_scale", "rating", "single", "csat", "smiley_scale" -> {
                                // Single-value types read only the first answer, and an empty
                                // value becomes null.
                                val content = SurveyAnswerMapper.answerValueOf(answers[0]).let { content -> if (content.isEmpty()) null else content }
                                AnswerPayload(point.getAnswerType(), answers[0].questionAnswerId, null, content)
                            }
                            "matrix" -> {
                                // Matrix answers join their non-blank column names in the same way
                                // form contents are joined.
                                val nonEmpty = answers.filter { !it.matrixColumnName.isNullOrBlank() }
                                val normalizedContent = nonEmpty.joinToString(" | ") { it.matrixColumnName }
                                val finalContent = if (normalizedContent.isEmpty()) null else normalizedContent
                                AnswerPayload(point.getAnswerType(), null, null, finalContent)
                            }
                            "date" -> SurveyAnswerMapper.toAnswerPayload(point, answers)
                            "text" -> AnswerPayload(point.getAnswerType(), null, null, answers[0].answer)
                            "multiple" -> {
                                // Ids are deduplicated through a set and nulls are dropped. The
                                // text joins every answer, with null written as empty, so two null
                                // answers give " | " rather than null, while one null answer gives
                                // null.
                                val ids = answers.mapNotNull { it.questionAnswerId }.toSet()
                                val answerText = answers.joinToString(" | ") { it.answer ?: "" }
                                val finalAnswer = if (answerText.isEmpty()) null else answerText
                                AnswerPayload(point.getAnswerType(), null, ids, finalAnswer)
                            }
                            else -> AnswerPayload(point.getAnswerType(), null, null, null)
                        }
                    }
                    else -> AnswerPayload(point.getAnswerType(), null, null, null)
                }

                // checkNotNull throws IllegalStateException when no workspace is loaded, and that
                // exception leaves run.
                val workspace = checkNotNull((p3.surveyHolder as SurveyHolder).state.workspace as Workspace?)
                val survey = p0.survey
                var url = workspace.panelAnswerUrlTemplate
                // Placeholders are replaced literally and case-sensitively. For example, a
                // template ending in "{survey_id}/{response_uuid}" gets the survey id and the
                // response uuid p2.
                url = url.replace("{survey_id}", survey.id, false)
                url = url.replace("{response_uuid}", p2, false)
                val surveyId = survey.id
                val surveyName = survey.name
                val questionId = point.id
                val questionText = point.title ?: ""
                // answerIds is always present as a list, empty when the payload has no ids.
                // answerId and answerValue may be null.
                val eventData = hashMapOf(
                    "event_type" to "onQuestionAnswered",
                    "surveyId" to surveyId,
                    "surveyName" to surveyName,
                    "responseUuid" to p2,
                    "visitorUuid" to p1,
                    "panelAnswerUrl" to url,
                    "questionId" to questionId,
                    "question" to questionText,
                    "answerType" to payload.answerType,
                    "answerId" to payload.answerId,
                    "answerIds" to (payload.answerIds?.toList() ?: emptyList()),
                    "answerValue" to payload.answerValue
                )

                // A listener whose bridge has no sink gets nothing for this answer.
                listener.bridge.sink?.success(eventData)
                survey.id
                point.id
            }
            }
            // Kind 9 releases surface p2 of texture view host p3 once it is safe to do so.
            9 -> {
            p3 as TextureViewHost
            p2 as Surface
            val tag = "TextureViewImpl"

            fun TextureViewHost.safeToRelease() {
                Logger.d(tag, "Safe to release surface.")
                // The pending action is completed and cleared before the surface is released.
                pendingAction?.complete()
                pendingAction = null
                p2.release()
                // The fields are cleared only if they still point to the captured future p1 and
                // request p0, so a newer future or request set in the meantime stays in place.
                if (surfaceFuture === p1) surfaceFuture = null
                if (surfaceRequest === p0) surfaceRequest = null
            }

            p3.safeToRelease()
        }
            // Kind 10 delivers config p1 and request p0 to output handler p2, tagged with the
            // holder's index.
            10 -> {
            p3 as CallbackIndexHolder
            p2 as CameraOutputHandler
            p1 as CameraConfig
            p0 as CameraCaptureRequest
            p2.deliver(p3.index, p1, p0)
        }
            11 -> {
            p2 as DynamicRange
            p1 as ShaderProvider
            p0 as Completer<Any?>
            p3 as DefaultSurfaceProcessor
            DefaultSurfaceProcessor.i(p3, p2, p1, p0)
        }
            // Kind 12 runs only if first or second is non-null; when both are null, the
            // coordinator's callback is skipped.
            12 -> {
            if (p3 != null || p2 != null) {
                p1 as FlowCoordinator
                p0 as FragmentManager
                p1.fragmentCallback.accept(p0)
            }
        }
            13 -> {
            a_2.a(p3 as a_2, p2 as Bitmap, p1 as RectF, p0 as Function1<*, *>)
        }
            // Kind 14 looks up the transport backend by name. If it is not registered, the
            // callback gets an IllegalArgumentException; otherwise the decorated event is queued
            // through ScheduledAction kind 12 under the guard and the callback gets null.
            14 -> {
            p3 as TransportRunner
            p2 as DeliveryContext
            p1 as ScheduleCallback
            p0 as PendingEvent
            val log = TransportRunner.LOGGER
            try {
                val backend = p3.backendRegistry.get(p2.backendName)
                if (backend == null) {
                    val msg = "Transport backend '" + p2.backendName + "' is not registered"
                    log.warning(msg)
                    p1.onScheduled(IllegalArgumentException(msg))
                } else {
                    val event = (backend as DefaultDeliveryBackend).decorate(p0)
                    (p3.guard as GuardedStore).runGuarded(ScheduledAction(p3, p2, event, 12))
                    p1.onScheduled(null)
                }
            } catch (e2: Exception) {
                // Any exception from the lookup, decoration or guarded run is logged and passed to
                // the callback.
                log.warning("Error scheduling event " + e2.message)
                p1.onScheduled(e2)
            }
        }
            // Kind 15 draws view p3 into canvas p2. countDown is reached only when draw returns
            // normally; on a throw, the latch is left as it is and the error goes to logger p0.
            15 -> {
            p3 as View
            p2 as Canvas
            p1 as CountDownLatch
            try {
                p3.draw(p2)
                p1.countDown()
            } catch (e: Throwable) {
                (p0 as ILogger).log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
            }
        }
            // Kind 16 forwards code p2, message p1 and details p0 to the forwarder's error sink.
            // Unlike kind 2, it does not check the sink for null first.
            16 -> {
            p3 as ErrorForwarder
            p3.errorSink.error(p2 as String, p1 as String, p0)
        }
            else -> {
            // The else branch writes metadata for session p2: the user id when the reference holds
            // one, then the key map p1 and the entry list p0, each only when it is non-empty.
            p3 as SchedulerRef
            p2 as String
            val instanceId = (p3.userIdRef as AtomicMarkableReference<*>).reference as String?
            val writer = p3.metadataWriter as MetadataWriter
            if (instanceId != null) {
                writer.writeUserId(p2, (p3.userIdRef as AtomicMarkableReference<*>).reference as String?)
            }
            val profile = p1 as Map<String, Any>
            if (profile.isNotEmpty()) {
                writer.writeKeys(p2, profile, false)
            }
            val segments = p0 as List<String>
            if (segments.isNotEmpty()) {
                writer.writeEntries(p2, segments)
            }
        }
        }
    }
}
