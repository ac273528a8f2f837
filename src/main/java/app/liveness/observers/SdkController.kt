/*
 * Acts as one multi-role object whose six untyped fields hold different collaborators depending on
 * which constructor or caller filled them. Its roles are loading annotations and constants from
 * Kotlin binary metadata, showing the error and progress dialogs of a photo validation flow,
 * submitting survey answers, building messaging registration requests, scheduling screen delay
 * callbacks, mapping media period ids to timelines, resolving drawable tint lists and assembling
 * an audio encoder config. Each method casts the fields to the types its role expects, so calling
 * it on an object built for another role fails at a cast. The companion keeps a shared instance,
 * an initialised flag and static helpers that the instance methods reuse.
 */
package app.liveness.observers

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.impl.Timebase

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.VisitData
import com.talsano.surveys.infrastructure.network.VisitorData

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import appcore.AppInstance
import com.google.common.collect.ImmutableMap.Builder as MapBuilder
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedTypes
import callbacks.CallbackAction
import callbacks.PostedAction
import com.google.common.collect.ImmutableList as FixedList
import com.google.common.collect.ImmutableMap as FixedMap
import com.google.common.collect.ImmutableMap as FixedMaps
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory as ConstantFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue
import androidx.media3.common.Timeline.Period
import androidx.media3.common.Player
import core.Strings
import androidx.media3.common.Timeline
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import descriptors.Descriptors
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import androidx.appcompat.app.AlertDialog
import androidx.camera.video.internal.encoder.AudioEncoderConfig
import events.SurveyEvents
import exec.DirectExecutor
import fcm.RpcRetry
import app.core2.PhotoValidationStepBase as StepState
import handlers.ErrorAction
import heartbeat.HeartbeatController
import heartbeat.HeartbeatInfo
import heartbeat.HeartbeatLevel
import heartbeat.HeartbeatStorage
import helpers.AnnotationArguments
import helpers.ClassLookup
import com.google.common.base.Objects as Equality
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoaderKt as PropertySignatures
import app.codec.ViewClickBinder as ViewClicks
import i18n.ErrorMessages
import icons.ErrorIconCases
import ignored.IgnoredAnnotations
import inject.Provider
import installations.InstallationsImpl
import installations.TokenResult
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite as ClassMapper
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil as JvmSignatures
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf as JvmExtensions
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf.JvmPropertySignature as PropertySignature
import keys.WorkspaceKeyHolder
import known.KnownNames
import listeners.ButtonClick
import loaders.AnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind as CallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer as ClassContainer
import loaders.ValueLoader
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as PeriodId
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as Version
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import pkginfo.PackageMetadata
import platform.DefaultLogger
import androidx.media3.common.util.Util as TimeUtil
import androidx.media3.common.Player as PlayerImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as AnnotationProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind as ClassKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as ConstructorProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite as Message
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource as ReflectAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass as ReflectClass
import reflectids.ClassIds
import observer.ObserverAdapter
import responses.ResponseHandler
import rpc.IpcClient
import rpc.IpcRequest
import rpc.RpcClient
import rpc.RpcExecutors
import rpc.RpcResults
import screens.ScreenDelay
import screens.ScreenTracker
import screens.ScreenVisit
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader.AnnotationsContainer as AnnotationStore
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement as BinarySource
import signatures.ConstantLookups
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import signatures.PropertyKind
import signatures.ReflectCompanions
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import signatures.Versions
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull as MemoizedFunction
import support.DateDiff
import com.google.android.gms.tasks.Tasks
import survey.AnswerBatch
import survey.Dependencies
import survey.IntegrationPayload
import survey.SaveAnswerTask
import survey.SurveyManager
import survey.SurveyTask
import survey.VisitorDataTask
import com.google.android.gms.tasks.Task
import text.TextMatch
import time.Clock
import traits.UserTrait
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import useragent.UserAgentPublisher
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer
import app.gallaza.ui.GallazaViewModel
import widget.ArgumentVisitor
import androidx.appcompat.widget.ResourceManagerInternal as ResourceManager
import androidx.appcompat.widget.ThemeUtils

/**
 * Implements both metadata loader interfaces and the dialog controller. Nothing checks the field
 * contents before a cast, so a caller must fill the fields to suit the methods it will call. The
 * four-argument constructor does this for the dialog methods, and the survey constructor assigns
 * fields directly when it builds its delay scheduler.
 */
class SdkController : ValueLoader, AnnotationLoader, callbacks.DialogController {
    /**
     * Holds the layout inflater in the dialog role and the module descriptor for annotation values
     * and descriptors. It also holds the coroutine scope for screen delays, a set for snapshot,
     * the logger for saveAnswer, the RPC client for sendRequest, the period-to-timeline map
     * rebuilt by updateQueue and the audio input timebase.
     */
    @JvmField var data: Any? = null
    /**
     * Holds the answer repository after the survey constructor, the progress dialog and a second
     * set for snapshot. It also holds a tint id array, the dispatcher used by submitAnswer and
     * saveAnswer, the heartbeat provider and the running screen delay job. Its other uses are a
     * period id for updateQueue, the annotation deserializer and the sample rate used for both
     * capture and encoding.
     */
    @JvmField var extra: Any? = null
    /**
     * Holds the view model in the dialog role, the workspace refresher that
     * refreshWorkspaceIfStale calls and the screen delays for scheduleScreenDelays. It also holds
     * the not-found-classes table for descriptor lookup, the user agent provider, a period id for
     * updateQueue and the audio bitrate.
     */
    @JvmField var settings: Any? = null
    /**
     * Holds the Android context for dialogs, the screen tracker after the survey constructor and
     * the clock for screen delays. It also holds the Kotlin class finder for metadata lookups, the
     * app instance for request bundles and the audio mime type.
     */
    @JvmField var env: Any? = null
    /**
     * Holds the lifecycle owner for event observers, the survey manager or survey events, the
     * logger used by scheduleDelays and the memoized loader of annotation containers. It also
     * holds the lock for snapshot, a tint id array, package metadata for request bundles, the
     * media period queue and the audio profile.
     */
    @JvmField var holder: Any? = null
    /**
     * Holds the error dialog in the dialog role, the metadata version for class lookups, a tint id
     * array and the map from survey id to response id that submitAnswer reads. It also holds the
     * installations client for request bundles, a period id for updateQueue and the audio channel
     * count. The survey constructor stores the storage object here.
     */
    @JvmField var dialog: Any? = null

    /**
     * Dialog-role constructor: the context, owner, inflater and view model go into env, holder,
     * data and settings, where showErrorDialog, showProgressDialog and observeEvents read them.
     * extra and dialog stay null until the progress and error dialogs are first created.
     */
    constructor(context: Any?, owner: Any?, inflater: LayoutInflater?, viewModel: Any?) {
        env = context
        holder = owner
        data = inflater
        settings = viewModel
    }

    /**
     * Leaves every field null; callers assign the fields themselves, as the survey constructor
     * does when it builds the delay scheduler.
     */
    constructor()

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * Wires the survey role from a new Dependencies object. The survey manager goes to holder, the
     * display engine to data, storage to dialog, a shared screen tracker to env, the workspace
     * refresher to settings and a shared answer repository to extra. Each shared object is created
     * at most once per Dependencies instance, because the null check and the creation both run
     * under that instance's lock.
     */
    constructor(context: Context, workSpaceKey: String?) {
        val envHolder = Dependencies(context)
        holder = envHolder.manager()
        data = envHolder.displayEngine()
        dialog = envHolder.storage()

        // The scheduler lookup below locks the same object again; JVM monitors are reentrant, so
        // the nested synchronized blocks do not deadlock.
        val tracker = synchronized(envHolder) {
            if (envHolder.screenTracker == null) {
                val storage = envHolder.storage()
                val stream1 = envHolder.createStream()
                val stream2 = envHolder.createStream()
                val stream3 = envHolder.createStream()
                val manager = envHolder.manager()
                val scheduler = synchronized(envHolder) {
                    if (envHolder.delayScheduler == null) {
                        val clock = envHolder.clock()
                        val logger = envHolder.logger()
                        // The delay scheduler is itself an SdkController in the delay role: the
                        // clock in env and the logger in holder match what scheduleScreenDelays
                        // and scheduleDelays cast. The main-thread scope in data runs the delay
                        // job, and settings starts as an empty set, so no screen delay matches
                        // until that set is replaced.
                        val created = SdkController()
                        created.env = clock
                        created.holder = logger
                        created.data = CoroutineScope(Dispatchers.Main)
                        created.settings = emptySet<Any?>()
                        envHolder.delayScheduler = created
                    }
                    envHolder.delayScheduler
                }
                val eventTracker = envHolder.eventTracker()
                val preferences = envHolder.preferences()
                val clock = envHolder.clock()
                val logger = envHolder.logger()
                val manager2 = envHolder.manager()
                val errorLog = envHolder.errorLog()
                val dateProvider = envHolder.dateProvider()
                // The three streams come from separate createStream calls and the manager is
                // passed twice, each at a fixed argument position, so the order here must match
                // the tracker's parameters.
                envHolder.screenTracker = ScreenTracker(
                    storage, stream1, stream2, stream3, manager, scheduler, eventTracker,
                    preferences, clock, logger, manager2, errorLog, dateProvider
                )
            }
            envHolder.screenTracker
        }
        env = tracker
        settings = envHolder.workspaceRefresher()

        // Uses the same create-once pattern as the tracker, for the answer repository stored in
        // extra.
        val repository = synchronized(envHolder) {
            if (envHolder.answerRepository == null) {
                val manager = envHolder.surveyManager
                val api = envHolder.api()
                val requestLog = envHolder.requestLog()
                val logger = envHolder.logger()
                envHolder.answerRepository = answers.AnswerRepository(manager, api, requestLog, logger)
            }
            envHolder.answerRepository
        }
        extra = repository

        // A null workspace key leaves the stored key as it is; a non-null key replaces it and is
        // logged.
        val keyHolder: WorkspaceKeyHolder = envHolder.workspaceKeyHolder()
        if (workSpaceKey != null) {
            keyHolder.workspaceKey = workSpaceKey
            (keyHolder.logger as DefaultLogger).log("Changed Workspace Key: $workSpaceKey")
        }
    }

    /**
     * instance and initialised must both be set before updateUserTraits runs, or checkInitialised
     * throws.
     */
    companion object {
        @JvmField var instance: SdkController? = null
        @JvmField var initialised: Boolean = false
        @JvmField var sharedValue: String? = null

        /**
         * Maps a metadata message to the JVM member signature its annotations are stored under.
         * Constructors and functions use their JVM method signature, and properties use the
         * property signature extension, choosing the getter, the setter or the property's own
         * signature by kind. Any other message, any other kind or a missing part returns null,
         * which every instance caller turns into an empty list or a null constant.
         */
        @JvmStatic
        fun resolveSignature(
            message: Message,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            kind: CallableKind,
            versionAtLeast: Boolean
        ): MemberSignature? {
            var signature: MemberSignature? = null
            if (message is ConstructorProto) {
                val jvmSignature = JvmSignatures.INSTANCE.getJvmConstructorSignature(message, nameResolver, typeTable) ?: return null
                signature = ReflectCompanions.fromJvmMemberSignature(jvmSignature)
            } else if (message is FunctionProto) {
                val jvmSignature = JvmSignatures.INSTANCE.getJvmMethodSignature(message, nameResolver, typeTable) ?: return null
                signature = ReflectCompanions.fromJvmMemberSignature(jvmSignature)
            } else if (message is PropertyProto) {
                // A property without the JVM property signature extension has nothing to look up,
                // so null is returned at once.
                val propertySignature =
                    ProtoBufUtilKt.getExtensionOrNull(message, JvmExtensions.propertySignature) as PropertySignature? ?: return null
                when (kind) {
                    // A getter or setter kind leaves signature null when the property signature
                    // has no such accessor.
                    CallableKind.PROPERTY_GETTER -> if (propertySignature.hasGetter()) {
                        val getter = propertySignature.getter
                        val string = nameResolver.getString(getter.name)
                        val string1 = nameResolver.getString(getter.desc)
                        signature = ReflectCompanions.fromMethodNameAndDesc(string, string1)
                    }
                    CallableKind.PROPERTY_SETTER -> if (propertySignature.hasSetter()) {
                        val setter = propertySignature.setter
                        val string = nameResolver.getString(setter.name)
                        val string1 = nameResolver.getString(setter.desc)
                        signature = ReflectCompanions.fromMethodNameAndDesc(string, string1)
                    }
                    // versionAtLeast comes from the caller's metadata version check; the callers
                    // that have no class header pass false.
                    CallableKind.PROPERTY ->
                        signature = PropertySignatures.getPropertySignature(message, nameResolver, typeTable, true, true, versionAtLeast)
                    else -> {}
                }
            }
            return signature
        }

        /**
         * Builds a three-layer drawable whose square tiles are sized by the given dimension
         * resource, with the background, secondary progress and progress layer ids that platform
         * progress widgets look up. A source drawable that already is a bitmap of exactly that
         * size is reused; any other is drawn into a new ARGB_8888 bitmap of that size.
         */
        @JvmStatic
        fun createProgressLayers(resourceManager: ResourceManager, context: Context, dimenRes: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(dimenRes)
            val drawable = resourceManager.getDrawable(context, 2131230839)
            val drawable1 = resourceManager.getDrawable(context, 2131230840)
            val drawable2: BitmapDrawable
            val drawable3: BitmapDrawable
            // The progress layer gets its own BitmapDrawable over the same bitmap, so setting its
            // tile mode below leaves the background layer untouched.
            if (drawable is BitmapDrawable && drawable.intrinsicWidth == dimensionPixelSize
                && drawable.intrinsicHeight == dimensionPixelSize
            ) {
                drawable2 = drawable
                drawable3 = BitmapDrawable(drawable2.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // A drawable the resource manager cannot find is null here and throws
                // NullPointerException. A source of another size is drawn to fit: a 48x48 source
                // with a 24 pixel dimension is scaled into a 24x24 bitmap.
                drawable!!.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable.draw(canvas)
                drawable2 = BitmapDrawable(bitmap)
                drawable3 = BitmapDrawable(bitmap)
            }
            // Repeating horizontally makes the progress layer show as a row of tiles when the
            // widget is wider than one tile.
            drawable3.setTileModeX(Shader.TileMode.REPEAT)
            val drawable4: BitmapDrawable
            if (drawable1 is BitmapDrawable && drawable1.intrinsicWidth == dimensionPixelSize
                && drawable1.intrinsicHeight == dimensionPixelSize
            ) {
                drawable4 = drawable1
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable1!!.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable1.draw(canvas)
                drawable4 = BitmapDrawable(bitmap)
            }
            // setId addresses layers by index, so the array order must stay background, secondary
            // progress, progress.
            val drawable5 = LayerDrawable(arrayOf<Drawable>(drawable2, drawable4, drawable3))
            drawable5.setId(0, android.R.id.background)
            drawable5.setId(1, android.R.id.secondaryProgress)
            drawable5.setId(2, android.R.id.progress)
            return drawable5
        }

        /**
         * Tells whether a queued period id matches the player's current position. The uid must
         * equal the current period uid. While an ad plays, the id's ad group and ad index must
         * also equal the current ones; otherwise the id must be a content period (ad group -1)
         * whose next ad group equals the given one. Example: an ad at group 1, index 0 matches an
         * id with group 1 and index 0, and content before ad group 2 matches an id with group -1
         * and next group 2.
         */
        @JvmStatic
        fun matchesSelection(
            drmSession: PeriodId,
            windowSequenceNumber: Any?,
            periodHasNext: Boolean,
            mediaPeriodNextGroupIndex: Int,
            mediaPeriodAdGroupIndex: Int,
            nextGroupIndex: Int
        ): Boolean {
            return if (drmSession.periodUid == windowSequenceNumber) {
                // && binds tighter than ||, so this reads as (ad playing and both ad indexes
                // equal) or (no ad playing and a content period with an equal next group).
                if (periodHasNext && (drmSession.adGroupIndex == mediaPeriodNextGroupIndex && drmSession.adIndexInAdGroup == mediaPeriodAdGroupIndex) ||
                    !periodHasNext && (drmSession.adGroupIndex == -1 && drmSession.nextAdGroupIndex == nextGroupIndex)
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        /**
         * mutate() gives the drawable its own state, so the filter does not spread to other
         * drawables loaded from the same resource; a null mode falls back to SRC_IN.
         */
        @JvmStatic
        fun setColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            drawable.mutate().colorFilter = ResourceManager.getPorterDuffColorFilter(color, mode ?: PorterDuff.Mode.SRC_IN)
        }

        /**
         * Merges the given traits into the stored list and persists the result. A trait whose key
         * is already stored replaces the first stored entry with that key, in place, and a new key
         * is appended. Traits with a null value are then dropped, so passing one deletes that key.
         * Example: stored [a=1, b=2] and input [b=null, c=3] merge to [a=1, b=null, c=3] and
         * persist [a=1, c=3].
         */
        @JvmStatic
        fun updateUserTraits(list: ArrayList<UserTrait>) {
            checkInitialised()
            val manager = instance!!.holder as SurveyManager
            val store = manager.storage
            val traits = ArrayList<UserTrait>(store.loadTraits())
            // If the input repeats a key, the later trait replaces the earlier one, because the
            // earlier one is already in the list when the later one is matched.
            outer@ for (trait in list) {
                val iterator = traits.listIterator()
                while (iterator.hasNext()) {
                    if (iterator.next().key == trait.key) {
                        iterator.remove()
                        // After remove, add inserts at the cursor, so the new trait takes the
                        // removed trait's position rather than going to the end.
                        iterator.add(trait)
                        continue@outer
                    }
                }
                traits.add(trait)
            }
            val withValues = traits.filter { it.value != null }
            // apply writes the preference asynchronously; the observer gets the same filtered list
            // that was serialized.
            store.preferences.edit().putString("userTraits", store.serializer.serializeTraits(withValues)).apply()
            manager.traitsObserver.update(withValues)
        }

        /**
         * Shows the error dialog unless one is already showing, so repeated errors do not stack
         * dialogs. It needs the dialog-role fields: a context in env, an inflater in data and the
         * view model in settings. The message is localized with the view model's selected locale,
         * or with the device language when that locale is null, and a null message uses a default
         * string. The action button and close icon stay hidden unless their flags are exactly
         * true, so null counts as false.
         */
        @JvmStatic
        fun showErrorDialog(
            controller: SdkController,
            message: ErrorMessage?,
            showButton: Boolean?,
            showClose: Boolean?,
            errorIdentifier: PhotoValidationErrorIdentifierEnum?,
            step: StepState,
            onAction: (Any?, Any?) -> Any?,
            onClose: () -> Unit
        ) {
            val shown: Dialog? = controller.dialog as AlertDialog?
            if (shown == null || !shown.isShowing) {
                val context = controller.env as Context
                val builder = AlertDialog.Builder(context, 2132017451)
                val inflater = controller.data as LayoutInflater
                val view = inflater.inflate(2131558499, null)
                val messageView = view.findViewById<TextView>(2131362423)!!
                val actionButton = view.findViewById<Button>(2131362210)!!
                actionButton.visibility = View.GONE
                val closeIcon = view.findViewById<AppCompatImageView>(2131362307)!!
                val closeLabel = view.findViewById<TextView>(2131362466)!!
                closeIcon.visibility = View.GONE
                closeLabel.visibility = View.GONE
                val text: String
                if (message != null) {
                    val language = Locale.getDefault().language
                    val gallazaSettings = (controller.settings as GallazaViewModel).gallazaSettings
                    val selectedLocale = gallazaSettings!!.selectedLocale
                    text = ErrorMessages.localize(selectedLocale ?: language, message)
                } else {
                    text = context.getString(2131951742)
                }
                messageView.text = text
                val iconView = view.findViewById<ImageView>(2131362344)!!
                // A null identifier gives -1 and the default icon. Otherwise the identifier's
                // ordinal indexes ErrorIconCases.MAPPING, and any mapped case not listed below
                // also gets the default icon. Cases 1 and 18 share an icon, as do 16 and 17.
                val errorCase = if (errorIdentifier == null) -1 else ErrorIconCases.MAPPING[errorIdentifier.ordinal]
                val icon = when (errorCase) {
                    1, 18 -> 2131231402
                    2 -> 2131231408
                    3 -> 2131231397
                    4 -> 2131231404
                    5 -> 2131231399
                    6 -> 2131231403
                    7 -> 2131231400
                    8 -> 2131231401
                    9 -> 2131231396
                    10 -> 2131231390
                    11 -> 2131231391
                    12 -> 2131231407
                    13 -> 2131231388
                    14 -> 2131231405
                    15 -> 2131231385
                    16, 17 -> 2131231395
                    19 -> 2131231406
                    20 -> 2131231393
                    21 -> 2131231386
                    22 -> 2131231389
                    23 -> 2131231387
                    24 -> 2131231392
                    25 -> 2131231394
                    else -> 2131231360
                }
                iconView.setImageResource(icon)
                // The button's click handler is built from the controller, the error identifier,
                // onAction and the step.
                if (showButton == true) {
                    actionButton.visibility = View.VISIBLE
                    ViewClicks.setOnClick(actionButton, ButtonClick(controller, errorIdentifier, onAction, step))
                }
                if (showClose == true) {
                    closeIcon.visibility = View.VISIBLE
                    closeLabel.visibility = View.VISIBLE
                    // Only the close icon gets a click handler; the label is shown beside it
                    // without one.
                    ViewClicks.setOnClick(closeIcon, CallbackAction(controller, onClose, 24))
                }
                builder.setView(view)
                val created: Dialog = builder.create()
                // The dialog is stored before show, so a later call finds it showing and returns
                // early, and dismissErrorDialog and dismissDialogs can reach it.
                controller.dialog = created
                // Not cancelable, so back presses and outside touches do not dismiss it.
                created.setCancelable(false)
                val current: Dialog? = controller.dialog as AlertDialog?
                current?.show()
            }
        }

        /**
         * Turns a raw annotation argument into a constant value using the module descriptor in
         * data. A value the factory cannot represent becomes an error value naming the argument,
         * so callers get a value instead of null.
         */
        @JvmStatic
        fun toAnnotationValue(controller: SdkController, argument: Name, resolver: Any?): ConstantValue<*> {
            var result = ConstantFactory.INSTANCE.createConstantValue(resolver, controller.data as ModuleDescriptor)
            if (result == null) {
                val signature = "Unsupported annotation argument: $argument"
                result = ReflectCompanions.createErrorValue(signature)
            }
            return result
        }

        /**
         * Calls onElapsed once per entry, in ascending order of the entries. Example: {5000, 1000,
         * 3000} sorts to 1000, 3000, 5000, waits 1000, 2000 and 2000 ms, and calls onElapsed after
         * each wait. An empty set returns at once without a call. The logging casts holder to
         * DefaultLogger, so the controller passed in must hold that logger.
         */
        @JvmStatic
        suspend fun scheduleDelays(controller: SdkController, delays: Set<Long>, onElapsed: () -> Unit) {
            var elapsed = 0L
            // Sorting makes every gap to the next entry non-negative.
            val iterator = delays.sorted().iterator()
            while (iterator.hasNext()) {
                // each entry is an absolute delay, so wait only for the part not yet elapsed
                val delayMs = iterator.next() - elapsed
                (controller.holder as DefaultLogger).log("Scheduling screen delay: $delayMs ms")
                delay(delayMs)
                (controller.holder as DefaultLogger).log("Delay elapsed")
                onElapsed()
                // elapsed becomes the entry just reached, and the next gap is measured from it.
                elapsed += delayMs
            }
        }

        /**
         * Linear scan; an empty array gives false.
         */
        @JvmStatic
        fun arrayContains(value: Int, values: IntArray): Boolean {
            for (candidate in values) {
                if (candidate == value) {
                    return true
                }
            }
            return false
        }

        /**
         * Throws IllegalStateException when the instance is missing or initialised is false.
         */
        @JvmStatic
        fun checkInitialised() {
            if (instance == null || !initialised) {
                throw IllegalStateException("You need to initialise the SDK before using its methods.")
            }
        }

        /**
         * Builds a four-state button tint. Disabled uses the theme's disabled color, pressed and
         * focused composite the theme highlight over baseColor, and any other state uses
         * baseColor. A ColorStateList returns the first matching state spec, so the empty spec
         * must stay last as the catch-all.
         */
        @JvmStatic
        fun createButtonColorStateList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlight = ThemeUtils.getThemeAttrColor(context, 2130968846)
            colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968843)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = intArrayOf(-android.R.attr.state_enabled)
            states[1] = intArrayOf(android.R.attr.state_pressed)
            val pressedColor = ColorUtils.compositeColors(highlight, baseColor)
            states[2] = intArrayOf(android.R.attr.state_focused)
            val focusedColor = ColorUtils.compositeColors(highlight, baseColor)
            states[3] = IntArray(0)
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        /**
         * Uses the same show-once guard as the error dialog, with extra as the progress dialog and
         * a different layout. The dialog is not cancelable and closes through
         * setProgressVisible(false) or dismissDialogs.
         */
        @JvmStatic
        fun showProgressDialog(controller: SdkController) {
            val shown: Dialog? = controller.extra as AlertDialog?
            if (shown == null || !shown.isShowing) {
                val builder = AlertDialog.Builder(controller.env as Context, 2132017451)
                builder.setView((controller.data as LayoutInflater).inflate(2131558498, null))
                val created: Dialog = builder.create()
                controller.extra = created
                created.setCancelable(false)
                val current: Dialog? = controller.extra as AlertDialog?
                current?.show()
            }
        }

        /**
         * Picks the queued period id that matches where the player is now. The current period uid
         * is null on an empty timeline. The next ad group is looked up only while content plays,
         * from the content position made relative to the period; otherwise it is -1. The first
         * matching queue entry wins, and the current id is tried only when the queue is empty, so
         * a non-empty queue with no match gives null.
         */
        @JvmStatic
        fun findMatchingPeriod(player: Player, queue: FixedList<*>, current: PeriodId?, period: Period): PeriodId? {
            val impl = player as PlayerImpl
            val timeline = impl.currentTimeline
            val periodIndex = impl.currentPeriodIndex
            val periodUid: Any? = if (timeline.isEmpty()) null else timeline.getUidOfPeriod(periodIndex)
            // Example: content at 5000 ms in a period that starts 2,000,000 us into the window
            // looks up the ad group after 3,000,000 us.
            val nextAdGroup = if (!impl.isPlayingAd && !timeline.isEmpty()) {
                timeline.getPeriod(periodIndex, period)
                    .getAdGroupIndexAfterPositionUs(TimeUtil.msToUs(impl.contentPosition) - period.positionInWindowUs)
            } else {
                -1
            }
            for (index in 0 until queue.size) {
                val candidate = queue[index] as PeriodId
                if (matchesSelection(candidate, periodUid, impl.isPlayingAd, impl.currentAdGroupIndex,
                        impl.currentAdIndexInAdGroup, nextAdGroup)
                ) {
                    return candidate
                }
            }
            if (queue.isEmpty() && current != null && matchesSelection(current, periodUid, impl.isPlayingAd,
                    impl.currentAdGroupIndex, impl.currentAdIndexInAdGroup, nextAdGroup)
            ) {
                return current
            }
            return null
        }
    }

    /**
     * Loads annotations for a property by kind. PROPERTY looks them up under the property's own
     * signature. The field kinds use the field signature and first test it against the text
     * $delegate, returning an empty list when the result disagrees with whether a delegate field
     * was requested. A missing signature gives an empty list.
     */
    fun loadPropertyAnnotations(
        context: ClassContainer,
        property: PropertyProto,
        kind: PropertyKind
    ): List<Any?> {
        // Both flags are only passed on to the class lookup.
        val flagValue = Flags.IS_CONST.get(property.flags)
        val isFromSealed = JvmSignatures.isMovedFromInterfaceCompanion(property)

        when (kind) {
            PropertyKind.PROPERTY -> {
                val signature = PropertySignatures.getPropertySignature(property, context.nameResolver, context.typeTable, false, true, true) ?: return emptyList()
                return lookupWithDefaults(context, signature, true,
                    requiresReferenceForSyntheticProperties = flagValue, resolveSyntheticMember = isFromSealed)
            }

            else -> {
                val signature = PropertySignatures.getPropertySignature(property, context.nameResolver, context.typeTable, true, false, true) ?: return emptyList()
                val isDelegate = kind == PropertyKind.DELEGATE_FIELD
                val containsDelegatesAndBackingFields = TextMatch.matches(false, signature.signature, "\$delegate") == isDelegate
                if (!containsDelegatesAndBackingFields) return emptyList()
                return loadAnnotationsList(context, signature, true, true, flagValue, isFromSealed)
            }
        }
    }

    override fun loadBackingFieldAnnotations(context: ClassContainer, property: PropertyProto): List<Any?> {
        return loadPropertyAnnotations(context, property, PropertyKind.BACKING_FIELD)
    }

    /**
     * Loads a compile-time constant for a property. It finds the binary class for the container,
     * through ClassLookup or the container's binary source, and reads its metadata version to
     * decide how the property signature is resolved. It then hands the memoized annotation
     * container for that class, plus the signature, to extractedValue. A missing class, signature
     * or value gives null.
     */
    fun loadConstantValue(
        context: ClassContainer,
        constant: PropertyProto,
        annotationClassId: CallableKind,
        constantType: KotlinType,
        extractedValue: (Any?, Any?) -> Any?
    ): Any? {
        val flagValue = Flags.IS_CONST.get(constant.flags)
        val isFromSealed = JvmSignatures.isMovedFromInterfaceCompanion(constant)
        val source = dialog as MetadataVersion
        // Uses the metadata version in dialog and the class finder in env; the binary source of
        // the container is the fallback when the lookup finds nothing.
        val annotationAndSource = ClassLookup.find(context, true, true, flagValue, isFromSealed, env as KotlinClassFinder, source)
            ?: ((context as? ClassContainer)?.source as? BinarySource)?.binaryClass ?: return null
        val version: Version = annotationAndSource.classHeader.metadataVersion
        val required: Version = Versions.REQUIRED
        val atLeast = version.isAtLeast(required)
        val signature = resolveSignature(constant, context.nameResolver, context.typeTable, annotationClassId, atLeast) ?: return null
        // holder must be the memoized loader of annotation containers, so repeated lookups for the
        // same class reuse the cached container.
        var extracted = extractedValue((holder as MemoizedFunction<Any?, Any?>).invoke(annotationAndSource), signature) ?: return null
        // For an unsigned expected type, a signed constant is rewrapped with the same bits.
        // Example: a ByteValue of -1 becomes a UByteValue holding that byte, which reads as 255
        // unsigned; other constant kinds pass through unchanged.
        if (UnsignedTypes.isUnsignedType(constantType)) {
            extracted = extracted as ConstantValue<*>
            extracted = when (extracted) {
                is ByteValue -> UByteValue((extracted.value as Number).toByte())
                is ShortValue -> UShortValue((extracted.value as Number).toShort())
                is IntValue -> UIntValue((extracted.value as Number).toInt())
                is LongValue -> ULongValue((extracted.value as Number).toLong())
                else -> extracted
            }
        }
        return extracted
    }

    override fun loadDelegateFieldAnnotations(context: ClassContainer, property: PropertyProto): List<Any?> {
        return loadPropertyAnnotations(context, property, PropertyKind.DELEGATE_FIELD)
    }

    /**
     * Loads the annotations of an enum entry, which the JVM stores on a static field named after
     * the entry, typed with the enum class's own descriptor. The container must be a class
     * container, or the cast throws ClassCastException.
     */
    override fun loadValueParameterAnnotations(context: ClassContainer, annotation: EnumEntryProto): List<Any?> {
        val callableName = context.nameResolver.getString(annotation.name)
        val callablesDescriptor = ClassMapper.mapClass((context as ClassContainer.Class).classId.asString())
        return lookupWithDefaults(context, ReflectCompanions.fromFieldNameAndDesc(callableName, callablesDescriptor))
    }

    /**
     * Loads the annotations of one value parameter by converting its metadata index to its JVM
     * index. A function or property with a receiver shifts the index by 1, because the receiver is
     * JVM parameter 0. Enum constructors shift by 2 for the name and ordinal the JVM adds, and
     * inner class constructors shift by 1 for the outer instance. Example: parameter 0 of an enum
     * constructor is looked up at JVM index 2. No signature gives an empty list.
     */
    override fun loadParameterAnnotations(
        context: ClassContainer,
        callableContainer: Message,
        kind: CallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any?> {
        val totalParameterIndex: Int
        val signature = resolveSignature(callableContainer, context.nameResolver, context.typeTable, kind, false)
        if (signature != null) {
            if (callableContainer is FunctionProto) {
                if (callableContainer.hasReceiverType() || callableContainer.hasReceiverTypeId()) {
                    totalParameterIndex = parameterIndex + 1
                } else {
                    totalParameterIndex = parameterIndex
                }
                return this.lookupWithDefaults(context, ReflectCompanions.fromMethodSignatureAndParameterIndex(signature, totalParameterIndex))
            } else if (callableContainer is PropertyProto) {
                if (callableContainer.hasReceiverType() || callableContainer.hasReceiverTypeId()) {
                    totalParameterIndex = parameterIndex + 1
                } else {
                    totalParameterIndex = parameterIndex
                }
                return this.lookupWithDefaults(context, ReflectCompanions.fromMethodSignatureAndParameterIndex(signature, totalParameterIndex))
            } else if (callableContainer is ConstructorProto) {
                val container = context as ClassContainer.Class
                totalParameterIndex = when {
                    container.kind == ClassKind.ENUM_CLASS -> parameterIndex + 2
                    container.isInner -> parameterIndex + 1
                    else -> parameterIndex
                }
                return this.lookupWithDefaults(context, ReflectCompanions.fromMethodSignatureAndParameterIndex(signature, totalParameterIndex))
            } else {
                throw UnsupportedOperationException("Unsupported message: " + callableContainer.javaClass.toString())
            }
        } else {
            return emptyList()
        }
    }

    /**
     * Finds the binary class for the container and reads the annotations stored under guess from
     * its memoized annotation container. A missing class, or no entry for the signature, gives an
     * empty list. It needs the metadata version in dialog, the class finder in env and the
     * memoized loader in holder.
     */
    fun loadAnnotationsList(
        context: ClassContainer,
        guess: MemberSignature,
        useContainerUseSite: Boolean,
        resolveSyntheticPropertyAsMember: Boolean,
        needsPropertyReference: Boolean?,
        resolveSyntheticMember: Boolean
    ): List<Any?> {
        val container2 = dialog as MetadataVersion
        val signature = ClassLookup.find(context, useContainerUseSite, resolveSyntheticPropertyAsMember, needsPropertyReference,
            resolveSyntheticMember, env as KotlinClassFinder, container2)
            ?: ((context as? ClassContainer)?.source as? BinarySource)?.binaryClass ?: return emptyList()

        return ((holder as MemoizedFunction<Any?, Any?>).invoke(signature) as AnnotationStore<*>).memberAnnotations[guess] as List<Any?>? ?: emptyList()
    }

    /**
     * Forwards to loadAnnotationsList with every lookup flag off unless a caller sets it; most
     * member lookups use the defaults.
     */
    fun lookupWithDefaults(
        context: ClassContainer,
        guess: MemberSignature,
        isUnderContainerUseSite: Boolean = false,
        resolveSyntheticPropertyAsMember: Boolean = false,
        requiresReferenceForSyntheticProperties: Boolean? = null,
        resolveSyntheticMember: Boolean = false
    ): List<Any?> {
        return loadAnnotationsList(context, guess, isUnderContainerUseSite, resolveSyntheticPropertyAsMember, requiresReferenceForSyntheticProperties, resolveSyntheticMember)
    }

    /**
     * Returns a new list with the entries of the set in data followed by those of the set in
     * extra, each in insertion order. Both sets are copied under the lock in holder, so code
     * locking the same object cannot change them mid-copy. A value in both sets appears twice, and
     * the nested locks on the same object are reentrant.
     */
    fun snapshot(): ArrayList<Any?> {
        val lock = holder!!
        return synchronized(lock) {
            val list = ArrayList<Any?>()
            val first = synchronized(lock) { ArrayList<Any?>(data as LinkedHashSet<*>) }
            list.addAll(first)
            val second = synchronized(lock) { ArrayList<Any?>(extra as LinkedHashSet<*>) }
            list.addAll(second)
            list
        }
    }

    /**
     * Maps a drawable resource id to its tint, or to null when it has none. A few ids are matched
     * one by one first, including two that share one color list. After those, the id arrays in
     * holder, extra and dialog are tried in that order, so an id in more than one array gets the
     * first array's tint.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        if (resId == 2131230796) {
            return ContextCompat.getColorStateList(context, 2131099669)
        }
        if (resId == 2131230842) {
            return ContextCompat.getColorStateList(context, 2131099672)
        }
        // Three-state list of disabled, checked and everything else; the empty state must come
        // last because the first matching spec wins.
        if (resId == 2131230841) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val list = ThemeUtils.getThemeAttrColorStateList(context, 2130968897)
            // When the theme attribute already gives a stateful list, its own disabled and default
            // colors are reused; otherwise the disabled color is derived from the plain theme
            // color.
            if (list != null && list.isStateful) {
                states[0] = intArrayOf(-android.R.attr.state_enabled)
                colors[0] = list.getColorForState(states[0], 0)
                states[1] = intArrayOf(android.R.attr.state_checked)
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968845)
                states[2] = IntArray(0)
                colors[2] = list.defaultColor
            } else {
                states[0] = intArrayOf(-android.R.attr.state_enabled)
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968897)
                states[1] = intArrayOf(android.R.attr.state_checked)
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968845)
                states[2] = IntArray(0)
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130968897)
            }
            return ColorStateList(states, colors)
        }
        if (resId == 2131230784) {
            return createButtonColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968843))
        }
        if (resId == 2131230778) {
            // With base 0, which is fully transparent, compositing returns the highlight itself,
            // so pressed and focused show the highlight and other states stay transparent.
            return createButtonColorStateList(context, 0)
        }
        if (resId == 2131230783) {
            return createButtonColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968841))
        }
        if (resId != 2131230837 && resId != 2131230838) {
            if (arrayContains(resId, holder as IntArray)) {
                return ThemeUtils.getThemeAttrColorStateList(context, 2130968847)
            }
            if (arrayContains(resId, extra as IntArray)) {
                return ContextCompat.getColorStateList(context, 2131099668)
            }
            if (arrayContains(resId, dialog as IntArray)) {
                return ContextCompat.getColorStateList(context, 2131099667)
            }
            if (resId == 2131230834) {
                return ContextCompat.getColorStateList(context, 2131099670)
            }
            return null
        }
        return ContextCompat.getColorStateList(context, 2131099671)
    }

    /**
     * Tells whether a nested class named Container carries the known container marker annotation.
     * Top-level classes and other names give false without a lookup, as does a class the finder
     * cannot find. A found class that is not a ReflectClass throws ClassCastException.
     */
    fun isContainerAnnotation(classId: ClassId): Boolean {
        if (classId.outerClassId != null && classId.shortClassName.asString() == "Container") {
            val found = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt.findKotlinClass(env as KotlinClassFinder, classId, dialog as MetadataVersion)
            val reflectClass: ReflectClass? = found as ReflectClass?
            if (reflectClass != null) {
                val declaredAnnotations = reflectClass.klass.declaredAnnotations
                var marked = false
                for (annotation in declaredAnnotations) {
                    if (ClassIds.of(annotation.annotationClass.java) == KnownNames.CONTAINER) {
                        marked = true
                    }
                }
                if (marked) {
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Returns null for ignored annotation classes, so loadClassAnnotations skips their arguments.
     * For any other class, it resolves the annotation class through the module in data with the
     * not-found-classes table in settings, and returns a visitor over the caller's result list.
     */
    fun visitAnnotation(classId: ClassId, source: ReflectAnnotation, list: List<Any?>): ArgumentVisitor? {
        if (IgnoredAnnotations.CLASS_IDS.contains(classId)) {
            return null
        }
        val descriptor = Descriptors.findClass(data as ModuleDescriptor, classId, settings as NotFoundClasses)
        return ArgumentVisitor(this, descriptor, classId, list, source)
    }

    /**
     * Submits one batch of answers for a survey question. Smiley scale answers lose their content,
     * and every answer gets the survey's completion percentage. Visitor data is fetched on the
     * dispatcher in extra, and the answer is saved with the response id stored for this survey. A
     * posted action then reports the saved response, and a survey task follows on the same handler
     * when any answer is finished.
     */
    suspend fun submitAnswer(batch: AnswerBatch, remaining: Int) {
        val point = batch.point
        val isSmiley = point.answerType == "smiley_scale"
        val answers = batch.answers as List<SurveyAnswer>
        if (isSmiley) {
            for (answer in answers) {
                answer.content = null
            }
        }
        val survey = batch.survey
        survey.incrementAnswerCount()
        val answerCount = survey.answerCount
        // The count is read after incrementing, so this batch counts as answered. Example: 3
        // answered and 1 remaining give 3 / 4 * 100 = 75.0, and with none remaining the rate is
        // 100.0.
        val completionRate = answerCount.toDouble() / (answerCount + remaining) * 100
        for (answer in answers) {
            answer.completionRate = completionRate
        }
        val visitorData = withContext(extra as CoroutineDispatcher, VisitorDataTask(this)) as VisitorData

        val events = holder as SurveyEvents
        val map = LinkedHashMap<String, IntegrationPayload>()
        // checkNotNull throws IllegalStateException when no workspace is loaded yet.
        val workspace = checkNotNull((events.manager as SurveyManager).workspaceHolder.value as Workspace?)
        val enabledIntegrations = workspace.integrations.filter { it.enabled }
        val providers = enabledIntegrations.map { it.provider }
        val listeners = events.listeners as Iterable<*>
        val matched = ArrayList<Any?>()
        for (listener in listeners) {
            // nothing is collected from the listeners
        }
        val pending = ArrayList<Any?>()
        val iterator = matched.iterator()
        if (iterator.hasNext()) {
            com.ixrevan.sentry.h_2.z(iterator.next())
            throw NullPointerException()
        }
        val iterator1 = pending.iterator()
        if (iterator1.hasNext()) {
            com.ixrevan.sentry.h_2.z(iterator1.next())
            throw NullPointerException()
        }
        val questionId = point.id
        val surveyId = survey.id
        // A survey with no response id in the map stops here with IllegalStateException, before
        // anything is saved.
        val responseId = checkNotNull((dialog as ConcurrentHashMap<String, Any?>)[survey.id]) as String
        val visitData = VisitData()
        visitData.languageCode = survey.languageCode
        val answered = AnsweredSurveyPoint(surveyId, responseId, questionId, visitorData, visitData, answers, batch.completed, map)
        // saveAnswer catches and logs its own failures, so the posts below happen even when saving
        // failed.
        saveAnswer(answered, point.id)

        val events2 = holder as SurveyEvents
        val responseUuid = answered.responseUuid
        val visitorUuid = visitorData.visitorUuid
        val action = PostedAction(events2, responseUuid, visitorUuid, batch, 8)
        val handler = events2.handler as Handler
        // The handler's thread runs the action later; this function does not wait for it.
        handler.post(action)
        val batchSurveyId = batch.survey.id
        val batchAnswers = batch.answers as Iterable<*>
        // finished is compared with true, so a null flag counts as not finished.
        if (batchAnswers.any { (it as SurveyAnswer).finished == true }) {
            handler.post(SurveyTask(events2, batchSurveyId, 2))
        }
    }

    fun refreshWorkspaceIfStale() {
        // Refreshes through the refresher in settings when no workspace is loaded or the loaded
        // one is more than 10 minutes old. Example: a workspace last updated 11 minutes ago
        // triggers a refresh, but one updated exactly 10 minutes ago does not, because the check
        // is strictly greater.
        val workspace = (holder as SurveyManager).workspaceHolder.value as Workspace?
        if (workspace == null || DateDiff.between(workspace.lastUpdatedAt, Date(), TimeUnit.MINUTES) > 10L) {
            (settings as ArgumentVisitor).refresh()
        }
    }

    /**
     * Saves on the dispatcher in extra. Any Exception is wrapped as the cause of an
     * IllegalStateException and logged through the logger in data. It is not rethrown, so the
     * caller carries on.
     */
    suspend fun saveAnswer(point: AnsweredSurveyPoint, questionId: Long) {
        try {
            withContext(extra as CoroutineDispatcher, SaveAnswerTask(this, point, questionId))
        } catch (e: Exception) {
            val logger = data as DefaultLogger
            logger.logError(
                IllegalStateException(
                    androidx.camera.core.t_2.n(questionId, "Could not save the answer to the question with id: "), e
                )
            )
        }
    }

    /**
     * Fills a messaging registration request bundle in place. Scope and sender go in first, with
     * the sender also as subtype. Then come the app id, the platform service and OS versions, the
     * app version code and name, a hash of the app name, the installation auth token and id, the
     * client version, and heartbeat headers when due. It blocks on installation tasks, so it must
     * not run on the main thread, where Tasks.await throws IllegalStateException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fillRequestBundle(sender: String, scope: String, bundle: Bundle) {
        bundle.putString("scope", scope)
        bundle.putString("sender", sender)
        bundle.putString("subtype", sender)
        val app = env as AppInstance
        app.checkNotDeleted()
        bundle.putString("gmp_app_id", app.options.applicationId)
        val metadata = holder as PackageMetadata
        // The platform service version is cached in the metadata, and 0 means not yet known. A
        // missing package therefore leaves 0, and the lookup is tried again on the next call.
        val gmsVersion = synchronized(metadata) {
            if (metadata.gmsVersionCode == 0) {
                val info: PackageInfo? = metadata.getPackageInfo("com.google.android.gms")
                if (info != null) {
                    metadata.gmsVersionCode = info.versionCode
                }
            }
            metadata.gmsVersionCode
        }
        bundle.putString("gmsv", gmsVersion.toString())
        bundle.putString("osv", Build.VERSION.SDK_INT.toString())
        bundle.putString("app_ver", (holder as PackageMetadata).appVersionCode())
        val metadata2 = holder as PackageMetadata
        val versionName = synchronized(metadata2) {
            // The version name is populated lazily, under the same lock as the version code cache,
            // since both use the metadata in holder.
            if (metadata2.appVersionName == null) {
                metadata2.populateAppVersionInfo()
            }
            metadata2.appVersionName
        }
        bundle.putString("app_ver_name", versionName)
        val app2 = env as AppInstance
        app2.checkNotDeleted()
        val appName = app2.name
        var nameHash = "[HASH-ERROR]"
        try {
            // The app name is hashed with SHA-1 and Base64 encoded before it is sent.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.toByteArray()), 11)
        } catch (e: NoSuchAlgorithmException) {
            // the placeholder hash is sent instead
        }
        bundle.putString("firebase-app-name-hash", nameHash)
        try {
            // Token failures are only logged, and the request goes on without the auth header; an
            // empty token is left out with a warning.
            val token = (Tasks.await((dialog as InstallationsImpl).getToken()) as TokenResult).token
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token)
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        }
        // The installation id is awaited without a catch here. Its failures leave this function as
        // ExecutionException or InterruptedException, which sendRequest turns into a failed task.
        bundle.putString("appid", Tasks.await((dialog as InstallationsImpl).getId()) as String)
        bundle.putString("cliv", "fcm-24.1.1")
        val heartbeatInfo = (extra as Provider).get() as HeartbeatInfo?
        val publisher = (settings as Provider).get() as UserAgentPublisher?
        if (heartbeatInfo != null && publisher != null) {
            val controller = heartbeatInfo as HeartbeatController
            // Under the controller lock, the heartbeat storage is asked whether the current time
            // starts a new day. If so, the date is committed synchronously and recorded, and the
            // level is GLOBAL; otherwise the level is NONE.
            val level = synchronized(controller) {
                val currentTimeMillis = System.currentTimeMillis()
                val storage = controller.storageProvider.get() as HeartbeatStorage
                val isNewDay = synchronized(storage) {
                    storage.isNewDay(currentTimeMillis)
                }
                if (isNewDay) {
                    synchronized(storage) {
                        val date = storage.formatDate(System.currentTimeMillis())
                        storage.preferences.edit().putString("last-used-date", date).commit()
                        storage.recordDate(date)
                    }
                    HeartbeatLevel.GLOBAL
                } else {
                    HeartbeatLevel.NONE
                }
            }
            // The two heartbeat headers are added only when both providers returned a value and a
            // new day was recorded.
            if (level != HeartbeatLevel.NONE) {
                bundle.putString("Firebase-Client-Log-Type", level.code().toString())
                bundle.putString("Firebase-Client", publisher.userAgent())
            }
        }
    }

    /**
     * Fills the bundle and sends it, reporting every failure through the returned task;
     * interruption or execution errors while filling become a failed task instead of an exception.
     * Clients whose metadata version is below 12000000 use the direct start path with a retry
     * continuation, and newer ones go over the IPC client. Example: a version of 11000000 takes
     * the first path.
     */
    fun sendRequest(sender: String, scope: String, bundle: Bundle): Task<*> {
        try {
            fillRequestBundle(sender, scope, bundle)
        } catch (e: InterruptedException) {
            return Tasks.forException<Any>(e)
        } catch (e: ExecutionException) {
            return Tasks.forException<Any>(e)
        }
        val client = data as RpcClient
        val metadata = client.metadata
        val versionCode = metadata.versionCode()
        val executor = RpcExecutors.DIRECT
        val task: Task<*>
        if (versionCode < 12000000) {
            task = if (metadata.implementationType() != 0) {
                client.start(bundle).continueWithTask(executor, RpcRetry(client, bundle, 26))
            } else {
                // On the older path, implementation type 0 gives a task failed with IOException
                // MISSING_INSTANCEID_SERVICE, and nothing is sent.
                Tasks.forException<Any>(IOException("MISSING_INSTANCEID_SERVICE"))
            }
        } else {
            val ipcClient = IpcClient.getInstance(client.context)
            val requestId = synchronized(ipcClient) {
                // Post-increment under the client lock gives each request a distinct id: the
                // current value is used, and the counter moves on by one.
                ipcClient.nextRequestId++
            }
            task = ipcClient.send(IpcRequest(requestId, 1, bundle, 1)).continueWith(executor, RpcResults.UNWRAP)
        }
        return task
    }

    /**
     * Schedules onElapsed for each visited screen whose configured delay has not yet run out. For
     * each visit, the first ScreenDelay with the same name is used, and zero or negative seconds
     * are skipped. The remaining time is the delay minus the time since the visit. Example: a 30 s
     * delay for a screen visited 12 s ago gives 18000 ms, and one visited 40 s ago gives -10000
     * and is dropped.
     */
    fun scheduleScreenDelays(visits: LinkedHashSet<ScreenVisit>, onElapsed: () -> Unit) {
        // Cancelling the previous job first means only the latest schedule fires.
        val job = extra as Job?
        job?.cancel(null)
        // A set, so two visits with the same remaining time give one callback, not two.
        val delays: MutableSet<Long> = LinkedHashSet()
        for (visit in visits) {
            val match = (settings as Iterable<ScreenDelay>).firstOrNull { it.name == visit.name }
            if (match != null) {
                val seconds = match.seconds
                if (seconds <= 0) {
                    continue
                }
                // Multiplying by 1000L keeps the product in Long, and the clock in env must use
                // the same time base as the visit timestamps.
                val remainingMs = seconds * 1000L - ((env as Clock).currentTimeMillis() - visit.timestamp)
                if (remainingMs > 0L) {
                    delays.add(remainingMs)
                }
            }
        }
        // The job is launched even when no delay is left, and then finishes at once without
        // calling onElapsed. Storing it in extra lets the next call cancel it.
        extra = (data as CoroutineScope).launch {
            scheduleDelays(this@SdkController, delays, onElapsed)
        }
    }

    /**
     * Rebuilds the map in data from period id to timeline for the ids in play. With an empty queue
     * in holder, these are the ids in extra, dialog and settings; otherwise they are the queue's
     * ids plus the id in settings. Equal ids from the three fields, or from settings and the
     * queue, are skipped, because an immutable map builder throws IllegalArgumentException on
     * duplicate keys when built.
     */
    fun updateQueue(timeline: Timeline) {
        val builder = FixedMaps.builder<Any, Any>()
        if ((holder as FixedList<*>).isEmpty()) {
            addTimelineForPeriod(builder, extra as PeriodId?, timeline)
            if (!Equality.equal(dialog as PeriodId?, extra as PeriodId?)) {
                addTimelineForPeriod(builder, dialog as PeriodId?, timeline)
            }
            if (!Equality.equal(settings as PeriodId?, extra as PeriodId?) && !Equality.equal(settings as PeriodId?, dialog as PeriodId?)) {
                addTimelineForPeriod(builder, settings as PeriodId?, timeline)
            }
        } else {
            for (index in 0 until (holder as FixedList<*>).size) {
                addTimelineForPeriod(builder, (holder as FixedList<*>)[index] as PeriodId?, timeline)
            }
            if (!(holder as List<Any?>).contains(settings as PeriodId?)) {
                addTimelineForPeriod(builder, settings as PeriodId?, timeline)
            }
        }
        // The old map is replaced only here, after addTimelineForPeriod has read it for fallbacks.
        data = builder.build()
    }

    /**
     * Getter constants are looked up under the getter's JVM signature, with the getter extraction.
     */
    override fun loadGetterConstant(context: ClassContainer, property: PropertyProto, expectedType: KotlinType): Any? {
        return loadConstantValue(context, property, CallableKind.PROPERTY_GETTER, expectedType, ConstantLookups.GETTER)
    }

    /**
     * An extension receiver is JVM parameter 0, so its annotations are looked up at parameter
     * index 0 of the callable's signature; no signature gives an empty list.
     */
    override fun loadReceiverAnnotations(context: ClassContainer, message: Message, kind: CallableKind): List<Any?> {
        val signature = resolveSignature(message, context.nameResolver, context.typeTable, kind, false)
        if (signature != null) {
            return lookupWithDefaults(context, ReflectCompanions.fromMethodSignatureAndParameterIndex(signature, 0))
        }
        return emptyList()
    }

    /**
     * Observes the view model's progress and error events for the lifecycle owner in holder, so
     * LiveData stops delivering when that owner is destroyed. Each call adds new observers, so
     * calling it twice delivers each event twice.
     */
    fun observeEvents(onAction: (Any?, Any?) -> Any?, onClose: () -> Unit) {
        val viewModel = settings as GallazaViewModel
        val progressEvents: androidx.lifecycle.LiveData<Any?> = viewModel.events.progressEvents
        val progressAction = CallbackAction(this, onAction, 23)
        val progressObserver = ObserverAdapter(8, progressAction)
        val owner = holder as androidx.lifecycle.LifecycleOwner
        progressEvents.observe(owner, progressObserver)
        val errorEvents: androidx.lifecycle.LiveData<Any?> = viewModel.events.errorEvents
        val errorAction = ErrorAction(this, onAction, onClose, 5)
        errorEvents.observe(owner, ObserverAdapter(8, errorAction))
    }

    /**
     * Dismisses both dialogs but keeps them in their fields. The show methods check isShowing, so
     * a dismissed dialog is replaced by a new one on the next show.
     */
    fun dismissDialogs() {
        val errorDialog: AlertDialog? = dialog as AlertDialog?
        errorDialog?.dismiss()
        val progressDialog: AlertDialog? = extra as AlertDialog?
        progressDialog?.dismiss()
    }

    /**
     * Loads class annotations from the runtime class behind the container's binary source, which
     * must exist or IllegalStateException is thrown. Each declared annotation is handed to
     * visitAnnotation with the result list, and an ignored one gets no visitor.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val source = container.source
        val reflectClass: ReflectClass? = (source as? BinarySource)?.binaryClass as ReflectClass?
        if (reflectClass == null) {
            throw IllegalStateException("Class for loading annotations is not found: " + container.debugFqName().asString())
        }
        val list = ArrayList<Any?>(1)
        for (annotation in reflectClass.klass.declaredAnnotations) {
            val annotationClass = annotation.annotationClass.java
            val visitor = visitAnnotation(ClassIds.of(annotationClass), ReflectAnnotation(annotation), list)
            if (visitor != null) {
                AnnotationArguments.visit(visitor, annotation, annotationClass)
            }
        }
        return list
    }

    /**
     * Deserializes each type annotation from metadata with the deserializer in extra, keeping
     * metadata order. The initial capacity is the size when the annotations are a collection, and
     * 10 otherwise.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val annotations = proto.annotationList as Iterable<AnnotationProto>
        val list = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            list.add((extra as AnnotationDeserializer).deserializeAnnotation(annotation, nameResolver))
        }
        return list
    }

    /**
     * Property constants are looked up under the property's own signature, with the property
     * extraction.
     */
    override fun loadPropertyConstant(context: ClassContainer, property: PropertyProto, expectedType: KotlinType): Any? {
        return loadConstantValue(context, property, CallableKind.PROPERTY, expectedType, ConstantLookups.PROPERTY)
    }

    /**
     * Adds a period id with the new timeline when that timeline still contains the period.
     * Otherwise it keeps the timeline stored for the id in the previous map, and it drops the id
     * when there is none. A null id adds nothing.
     */
    fun addTimelineForPeriod(builder: MapBuilder<Any, Any>, periodId: PeriodId?, timeline: Timeline) {
        if (periodId == null) {
            return
        }
        if (timeline.getIndexOfPeriod(periodId.periodUid) != -1) {
            builder.put(periodId, timeline)
        } else {
            val stored = (data as FixedMap<Any, Any>)[periodId] as Timeline?
            if (stored != null) {
                builder.put(periodId, stored)
            }
        }
    }

    /**
     * Works as loadTypeAnnotations does, for annotations on a type parameter.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?> {
        val annotations = proto.annotationList as Iterable<AnnotationProto>
        val list = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            list.add((extra as AnnotationDeserializer).deserializeAnnotation(annotation, nameResolver))
        }
        return list
    }

    /**
     * Builds the audio encoder config from the fields: mime type in env, profile in holder, input
     * timebase in data, bitrate in settings, sample rate in extra and channel count in dialog.
     * Every missing value is named in one exception, not only the first.
     */
    fun buildAudioConfig(): AudioEncoderConfig {
        // Example: with no mime type and no profile, missing is " mimeType profile", and the
        // message reads Missing required properties: mimeType profile.
        var missing = if ((env as String?) == null) " mimeType" else ""
        if ((holder as Int?) == null) {
            missing = missing + " profile"
        }
        if ((data as Timebase?) == null) {
            missing = Strings.join(missing, " inputTimebase")
        }
        if ((settings as Int?) == null) {
            missing = Strings.join(missing, " bitrate")
        }
        if ((extra as Int?) == null) {
            missing = Strings.join(missing, " sampleRate")
        }
        if ((dialog as Int?) == null) {
            missing = Strings.join(missing, " channelCount")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        val mimeType = env as String
        val profile = holder as Int
        // The same sample rate in extra is used for capture and for encoding.
        val config = AudioEncoderConfig.builder().setMimeType(mimeType).setProfile(profile).setInputTimebase(data as Timebase).setBitrate(settings as Int).setCaptureSampleRate(extra as Int).setEncodeSampleRate(extra as Int).setChannelCount(dialog as Int).build()
        // This check runs after building, so the builder's own checks come first; an AAC mime type
        // with profile -1 throws IllegalArgumentException.
        if (mimeType == "audio/mp4a-latm" && profile == -1) {
            throw IllegalArgumentException("Encoder mime set to AAC, but no AAC profile was provided.")
        }
        return config
    }

    /**
     * Property annotations take the property path with the PROPERTY kind, which needs message to
     * be a PropertyProto. Other callables use their JVM signature, and no signature gives an empty
     * list.
     */
    override fun loadCallableAnnotations(context: ClassContainer, message: Message, kind: CallableKind): List<Any?> {
        if (kind == CallableKind.PROPERTY) {
            return loadPropertyAnnotations(context, message as PropertyProto, PropertyKind.PROPERTY)
        }
        val signature = resolveSignature(message, context.nameResolver, context.typeTable, kind, false)
            ?: return emptyList()
        return lookupWithDefaults(context, signature)
    }

    /**
     * Chains ResponseHandler onto the task. A continuation runs whether the task succeeded or
     * failed, and the returned task completes with whatever the handler produces.
     */
    fun processResponse(task: Task<*>): Task<*> {
        return task.continueWith(DirectExecutor(0), ResponseHandler(this, 6))
    }

    override fun dismissErrorDialog() {
        (dialog as AlertDialog?)?.dismiss()
    }

    /**
     * true shows the progress dialog unless one is already showing; false dismisses it but keeps
     * it in extra.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            showProgressDialog(this)
        } else {
            (extra as AlertDialog?)?.dismiss()
        }
    }

    /** The camera screens' name for [observeEvents]; [onClose] may return a value, which is dropped. */
    fun registerObservers(onAction: (Any?, Any?) -> Any?, onClose: () -> Any?) {
        observeEvents(onAction) { onClose() }
    }

    // The results screen's names: its retake (MRZ) dialog is extra and its error dialog is dialog;
    // setup starts observing the view model's events and release dismisses both dialogs.
    val retakeDialog: Any?
        get() = extra

    val errorDialog: Any?
        get() = dialog

    fun setup(onAction: (Any?, Any?) -> Any?, onClose: () -> Unit) {
        observeEvents(onAction, onClose)
    }

    fun release() {
        dismissDialogs()
    }


    /** The photo result screen's confirm and retake actions, as registered by the screen (null before). */
    @JvmField
    var uploadAction: ((capture.CaptureOutcome?, Boolean, com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum) -> Unit)? = null

    @JvmField
    var retakeAction: (() -> Unit)? = null

    /**
     * Unlike the other overload, nothing is observed here: the two callbacks are only stored,
     * replacing any earlier pair.
     */
    fun registerObservers(
        onUpload: (capture.CaptureOutcome?, Boolean, com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum) -> Unit,
        onRetake: () -> Unit
    ) {
        uploadAction = onUpload
        retakeAction = onRetake
    }
}
