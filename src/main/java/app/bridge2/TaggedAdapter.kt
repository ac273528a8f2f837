/*
 * Bundles many unrelated interface implementations into one class whose behaviour depends on what
 * target holds. Barcode accessors read a BarcodeParcel, the reflection visitor wraps declarations
 * over a DeclarationContainer, and the inset and channel callbacks drive views and plugin
 * handlers. The primary constructor takes target and kind directly, while the secondary
 * constructors build their own target or register side effects such as a channel handler or an
 * EditText watcher. Among the methods, only onMethodCall reads kind, and it uses it to choose
 * between two bridges. Most other methods cast target to the type they need, so a caller must only
 * use the methods that match the object it supplied, or the cast throws.
 */
package app.bridge2

import app.activity.ActivityHost
import app.annotations.AnnotationSet
import app.barcode.AddressInfo
import app.barcode.EmailInfo
import app.barcode.GeoPoint
import app.barcode.PhoneInfo
import app.binder.ParcelWriter
import app.binding.ActivityBindingImpl
import app.callbacks.BodyCallback
import app.channel.CallChannel
import app.channel.CallHandler
import app.channel.CallResult
import app.channel.ChannelCall
import app.channel.EventEmitter
import app.channel.JsonCodec
import app.channel.Messenger
import app.channel.ResultListener
import app.channel.StandardCallCodec
import app.channel.StreamListener
import androidx.core.util.Preconditions
import app.codec.BarcodeParcel
import app.contacts.ContactInfo
import app.content.ResourceColors
import app.countries.Country
import app.declarations.PackageViewDecl
import app.declarations.PropertyGetterDecl
import app.declarations.PropertySetterDecl
import app.declarations.ReceiverParameterDecl
import app.delegate.AppCompatHost
import app.descriptors.ClassDecl
import app.descriptors.ConstructorDecl
import app.descriptors.DeclarationVisitor
import app.descriptors.DescriptorCopyBuilder
import app.descriptors.FunctionDecl
import app.descriptors.MemberKind
import app.descriptors.ModalityKind
import app.descriptors.PackageFragmentDecl
import app.descriptors.PropertyDecl
import app.descriptors.ScriptDecl
import app.descriptors.TypeAliasDecl
import app.descriptors.TypeParameterDecl
import app.descriptors.ValueParameterDecl
import app.descriptors.VisibilityKind
import app.emoji.EditableFactoryHolder
import app.emoji.EmojiWatcher
import app.engine.EngineMessenger
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import app.flow.CountryFlowCallback
import app.handlers.CallHandlerAdapter
import app.http.CallFuture
import retrofit2.Call
import app.http.QueuedCall
import retrofit2.CallAdapter
import kotlin.Unit
import app.license.DriverLicenseInfo
import app.links.UrlBookmark
import app.messages.TaggedMessage
import app.messaging.BasicChannel
import app.metadata.DeclarationContainer
import app.metadata.ReflectFunction
import app.metadata.ReflectMutableProperty0
import app.metadata.ReflectMutableProperty1
import app.metadata.ReflectMutableProperty2
import app.metadata.ReflectProperty0
import app.metadata.ReflectProperty1
import app.metadata.ReflectProperty2
import app.names.DeclName
import app.plugin.PluginBinding
import app.plugins.ProcessTextBridge
import app.processtext.TextActionHandler
import app.remote.RemoteCall
import app.results.ChannelResult
import app.scan.BarcodeSource
import app.sdk.SdkContext
import app.selection.ItemSelectionListener
import app.services.ResultCallback
import app.services.ServiceApi
import app.services.ServiceClient
import app.services.ServiceRequest
import app.services.ServiceStub
import app.state.EditTextBinding
import app.storage.ContextStore
import app.streams.StreamPlugin
import app.substitution.TypeSubstitution
import app.tasks.TaskSource
import app.types.TypeRef
import app.survey.theme2.CountrySelectionFragment
import app.ui.SpellCheckBridge
import app.values.TaggedText
import app.viewcompat.InsetsListener
import app.viewcompat.ViewCompatHelper
import app.widget.FitSystemWindowsApi29
import app.widget.FitSystemWindowsHelper
import app.widget.TextRecord
import app.widget.WidgetCallback
import app.widget.WidgetListener
import app.wifi.WifiInfo

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat

import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum

import io.flutter.plugin.editing.SpellCheckPlugin

import io.sentry.cache.TaggedRunnable

import java.lang.reflect.Type
import java.util.Arrays

/**
 * Shared adapter whose behaviour is selected by [kind]; [target] holds the object it works on.
 */
open class TaggedAdapter(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) :
    DescriptorCopyBuilder, CallAdapter<Any?, Any?>, InsetsListener, WidgetCallback, DeclarationVisitor,
    ItemSelectionListener, CallHandler, WidgetListener, ActivityHost, StreamListener,
    BarcodeSource, RemoteCall {

    /**
     * Stores the service request as target with kind 24 and keeps nothing of the api argument.
     * accept later writes this request into the outgoing parcel.
     */
    constructor(api: ServiceApi, request: ServiceRequest) : this(request, 24)

    /**
     * The kind-only constructor creates target itself instead of taking it. For kind 17 target
     * becomes an empty HashSet. For every other kind it becomes a private-mode SharedPreferences
     * file from the SDK application context, so that context must already be available.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            17 -> {
                // Nothing in this class adds to the set; it starts empty.
                val set = HashSet<Any>()
                target = set
            }
            else -> target = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
        }
    }

    /**
     * Kind 14 leaves target null and registers a CallHandlerAdapter wrapping this instance on a
     * method channel that uses the standard codec. The channel object is not stored, so the
     * handler registration is the only lasting effect.
     */
    constructor(messenger: EngineMessenger) : this(null, 14) {
        val handler = CallHandlerAdapter(this, 2)
        CallChannel(messenger, "flutter/mousecursor", StandardCallCodec.instance, null).setCallHandler(handler)
    }

    /**
     * Kind 13 keeps a JSON-coded basic message channel on the given messenger as target. None of
     * the methods shown here read it back.
     */
    constructor(messenger: Messenger) : this(BasicChannel(messenger, "flutter/keyevent", JsonCodec.instance, null), 13) {
    }

    /**
     * Kind 10 keeps a ContextStore as target, built from the context with a null second argument.
     */
    constructor(context: Context) : this(ContextStore(context, null), 10) {
    }

    /**
     * Kind 6 attaches emoji handling to the EditText and ends with an EditTextBinding as target. A
     * null editText fails the precondition before any listener or factory is touched.
     */
    constructor(editText: EditText) : this(null, 6) {
        Preconditions.checkNotNull(editText, "editText cannot be null")
        val binding = EditTextBinding()
        binding.editText = editText
        val watcher = EmojiWatcher(editText)
        binding.textWatcher = watcher
        editText.addTextChangedListener(watcher)
        // Lazy, double-checked creation of the process-wide editable factory. The outer check
        // skips locking once the factory exists. The inner check, made under the shared lock,
        // stops two threads from each creating and publishing a factory.
        if (EditableFactoryHolder.instance == null) {
            synchronized(EditableFactoryHolder.lock) {
                if (EditableFactoryHolder.instance == null) {
                    val factory = EditableFactoryHolder()
                    try {
                        // initialize=false loads the class without running its static initializer.
                        // If the lookup throws, watcherClass is simply not assigned.
                        EditableFactoryHolder.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EditableFactoryHolder::class.java.classLoader)
                    } catch (e: Throwable) {
                        // The watcher class is optional; the factory works without it.
                    }
                    // The factory is published whether or not the class lookup succeeded.
                    EditableFactoryHolder.instance = factory
                }
            }
        }
        // Every EditText bound this way shares this single factory instance.
        editText.setEditableFactory(EditableFactoryHolder.instance)
        // target is assigned only after the watcher and factory are attached.
        target = binding
    }

    /**
     * This getter and the other barcode getters require target to be a BarcodeParcel; any other
     * target makes the cast throw.
     */
    override fun getRawBytes(): ByteArray? {
        return (target as BarcodeParcel).rawBytes
    }

    /**
     * This builder method and the other DescriptorCopyBuilder methods ignore their argument and
     * return this. Chained calls therefore keep the same instance, and only build() produces a
     * value.
     */
    override fun markSignatureChanged(): DescriptorCopyBuilder {
        return this
    }

    /**
     * Positions the action-mode view below the system top inset and manages a status guard view
     * that fills the gap above it. When the guard is shown and action mode is not overlaid, the
     * top inset is consumed before the insets are dispatched. For example, if the fit computation
     * leaves rect1.top at 63, the action-mode top margin becomes 63, the guard becomes 63 tall and
     * visible, and the forwarded insets carry top 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val originalTop = insets.systemWindowInsetTop
        val delegate = target as AppCompatHost
        var newTop = insets.systemWindowInsetTop
        val actionModeView = delegate.actionModeView
        val showStatusGuard: Int
        // Only a view with margin layout params can be repositioned. Otherwise the guard is hidden
        // and the insets pass through unchanged.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val shown = delegate.actionModeView.isShown
            // changed starts as 1, meaning a guard is present. Further down it is reused to mean
            // that the margins were rewritten.
            var changed = 1
            if (shown) {
                // The two scratch rects are allocated once and reused on every later inset pass.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val rect1 = delegate.tempRect1
                val rect2 = delegate.tempRect2
                // rect1 starts as the incoming insets. The fit computation may rewrite it in
                // place, and its resulting top, left and right become the action-mode margins.
                rect1.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                val subDecor = delegate.subDecor
                // API 29 and above call the fit computation directly; older platforms take the
                // reflective path below.
                if (Build.VERSION.SDK_INT >= 29) {
                    val initialized = FitSystemWindowsHelper.initialized
                    FitSystemWindowsApi29.computeFitSystemWindows(subDecor, rect1, rect2)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection.
                    if (!FitSystemWindowsHelper.initialized) {
                        // The flag is set before the lookup, so a failed lookup is never retried.
                        // method then stays null and the invoke is skipped on every later pass.
                        FitSystemWindowsHelper.initialized = true
                        try {
                            val parameterTypes = arrayOf(Rect::class.java, Rect::class.java)
                            FitSystemWindowsHelper.method = View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypes)
                            if (!FitSystemWindowsHelper.method.isAccessible) {
                                // The method is not public, so access must be forced before it can
                                // be invoked.
                                FitSystemWindowsHelper.method.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = FitSystemWindowsHelper.method
                    if (method != null) {
                        try {
                            // Invocation failures are only logged, and layout continues with rect1
                            // as it stands.
                            method.invoke(subDecor, rect1, rect2)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = rect1.top
                val left = rect1.left
                val right = rect1.right
                // The guard's side margins come from the sub-decor's root insets; with no root
                // insets both margins are 0.
                val rootInsets = ViewCompatHelper.getRootInsets(delegate.subDecor)
                val insetLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                val insetRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                val marginsChanged: Int
                // The params are written only when a margin differs, and marginsChanged records
                // whether setLayoutParams must be called later.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    marginsChanged = 0
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = 1
                }
                val context = delegate.context
                // The guard is created lazily the first time a positive top is seen. It starts
                // GONE and has a height equal to the action-mode top margin and the root inset
                // side margins.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = View(context)
                    delegate.statusGuard.setVisibility(View.GONE)
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = insetLeft
                    params.rightMargin = insetRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    // An existing guard is re-laid-out only when its height or side margins differ
                    // from the current values.
                    val existingGuard = delegate.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                            guardParams.height = layoutParams.topMargin
                            guardParams.leftMargin = insetLeft
                            guardParams.rightMargin = insetRight
                            delegate.statusGuard.setLayoutParams(guardParams)
                        }
                    }
                }
                val guardView = delegate.statusGuard
                // Without a guard, nothing is shown and the top inset is not consumed.
                if (guardView == null) {
                    changed = 0
                }
                // The background colour is set only while the guard is not yet visible. Which of
                // the two colours is used depends on a system UI flag bit read from the guard.
                if (changed != 0 && guardView.getVisibility() != 0) {
                    val coloredGuard = delegate.statusGuard
                    coloredGuard.setBackgroundColor(if ((ViewCompatHelper.getSystemUiFlags(coloredGuard) and 8192) != 0) ResourceColors.getColor(context, 2131099654) else ResourceColors.getColor(context, 2131099653))
                }
                // The top inset is zeroed only when action mode is not an overlay; an overlay
                // leaves the inset for the content below.
                if (!delegate.overlayActionMode && changed != 0) {
                    newTop = 0
                }
                // The flags are swapped here: showStatusGuard takes the guard-present value, and
                // changed now tracks whether the margins were rewritten.
                showStatusGuard = changed
                changed = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                // The action-mode view is hidden but still has a top margin, so the margin is
                // cleared and changed stays 1 so the params are reapplied.
                layoutParams.topMargin = 0
                showStatusGuard = 0
            } else {
                // The view is hidden with no margin, so there is nothing to update.
                showStatusGuard = 0
                changed = 0
            }
            if (changed != 0) {
                // setLayoutParams is only called when a margin was actually changed, which avoids
                // an extra layout request.
                delegate.actionModeView.setLayoutParams(layoutParams)
            }
        } else {
            showStatusGuard = 0
        }
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            // The guard is GONE unless the shown branch kept it. This also runs when the
            // action-mode view has no margin params.
            statusGuard.setVisibility(if (showStatusGuard == 0) 8 else 0)
        }
        // A replacement insets object is built only when the top changed; otherwise the original
        // insets are passed on.
        return ViewCompatHelper.applyInsets(
            view,
            if (originalTop != newTop) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, newTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets
        )
    }

    override fun getCornerPoints(): Array<Point>? {
        return (target as BarcodeParcel).cornerPoints
    }

    /**
     * Constructors, getters and setters all become function wrappers in the same way as plain
     * functions.
     */
    override fun visitConstructor(descriptor: ConstructorDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Clearing the sink stops event delivery until onListen stores a new emitter.
     */
    override fun onCancel(arguments: Any?) {
        (target as StreamPlugin).streamState.eventSink = null
    }

    /**
     * Copies the email fields in the order address, type, subject, body. Returns null when the
     * barcode has no email.
     */
    override fun getEmail(): EmailInfo? {
        val email = (target as BarcodeParcel).email
        if (email != null) {
            val type = email.type
            val address = email.address
            val subject = email.subject
            val body = email.body
            return EmailInfo(address, type, subject, body)
        }
        return null
    }

    /**
     * Package fragments, package views, classes, scripts, type parameters, type aliases, value
     * parameters and receiver parameters all yield null; only functions and properties get
     * wrappers.
     */
    override fun visitPackageFragment(descriptor: PackageFragmentDecl, data: Any?): Any? {
        return null
    }

    override fun visitPackageView(descriptor: PackageViewDecl, data: Any?): Any? {
        return null
    }

    override fun visitClass(descriptor: ClassDecl, data: Any?): Any? {
        return null
    }

    /**
     * Copies latitude and longitude into a new GeoPoint, or returns null when the barcode has
     * none.
     */
    override fun getGeoPoint(): GeoPoint? {
        val geoPoint = (target as BarcodeParcel).geoPoint
        if (geoPoint != null) {
            return GeoPoint(geoPoint.latitude, geoPoint.longitude)
        }
        return null
    }

    /**
     * Chooses a reflection wrapper by mutability and receiver count, where the extension receiver
     * and the dispatch receiver each add one. For example, a var extension declared inside a class
     * has both receivers, so the count is 2 and the result is ReflectMutableProperty2. A top-level
     * val has count 0 and becomes ReflectProperty0. data must be Unit or the cast throws. Two
     * receivers cannot give more than 2, so the final throw is reached only if none of the
     * branches return.
     */
    override fun visitProperty(descriptor: PropertyDecl, data: Any?): Any? {
        val unit = data as Unit
        // Number of receivers decides which property arity is created.
        val receiverCount = (if (descriptor.extensionReceiver() != null) 1 else 0) + (if (descriptor.dispatchReceiver() != null) 1 else 0)
        val isVar = descriptor.isVar()
        val container = target as DeclarationContainer
        if (isVar) {
            if (receiverCount != 0) {
                if (receiverCount != 1) {
                    if (receiverCount == 2) {
                        return ReflectMutableProperty2(container, descriptor)
                    }
                } else {
                    return ReflectMutableProperty1(container, descriptor)
                }
            } else {
                return ReflectMutableProperty0(container, descriptor)
            }
        } else if (receiverCount != 0) {
            if (receiverCount != 1) {
                if (receiverCount == 2) {
                    return ReflectProperty2(container, descriptor)
                }
            } else {
                return ReflectProperty1(container, descriptor)
            }
        } else {
            return ReflectProperty0(container, descriptor)
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    /**
     * target must be a PluginBinding that is also an ActivityBindingImpl; the listener is handed
     * to it.
     */
    override fun addResultListener(listener: ResultListener) {
        ((target as PluginBinding) as ActivityBindingImpl).addResultListener(listener)
    }

    override fun setModality(modality: ModalityKind): DescriptorCopyBuilder {
        return this
    }

    override fun setAnnotations(annotations: AnnotationSet): DescriptorCopyBuilder {
        return this
    }

    /**
     * Copies the SSID, password and encryption type, or returns null when there is no Wi-Fi data.
     */
    override fun getWifi(): WifiInfo? {
        val wifi = (target as BarcodeParcel).wifi
        if (wifi != null) {
            return WifiInfo(wifi.ssid, wifi.password, wifi.encryptionType)
        }
        return null
    }

    override fun setName(name: DeclName): DescriptorCopyBuilder {
        return this
    }

    override fun visitPropertyGetter(descriptor: PropertyGetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun setSubstitution(substitution: TypeSubstitution): DescriptorCopyBuilder {
        return this
    }

    /**
     * Sends target, a ServiceRequest, to the bound service as a one-way binder transaction with
     * code 1. The parcel holds the service's interface token, then a ResultCallback binder tied to
     * the task source, then the request, in that order. The reply comes back through that
     * callback, not as a return value.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val serviceClient = client as ServiceClient
        val source = taskSource as TaskSource
        val callback = ResultCallback(source, 0)
        val service = serviceClient.getService() as ServiceStub
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.interfaceDescriptor)
        ParcelWriter.writeStrongBinder(parcel, callback)
        ParcelWriter.writeParcelable(parcel, target as ServiceRequest)
        service.transactOneway(1, parcel)
    }

    /**
     * Stores the emitter so the stream plugin's state can push events until onCancel clears it.
     */
    override fun onListen(arguments: Any?, events: EventEmitter) {
        (target as StreamPlugin).streamState.eventSink = events
    }

    override fun keepSourceElement(): DescriptorCopyBuilder {
        return this
    }

    override fun setReturnType(type: TypeRef): DescriptorCopyBuilder {
        return this
    }

    /**
     * Wraps any function-like declaration in a ReflectFunction bound to the target container. data
     * must be Unit or the cast throws.
     */
    override fun visitFunction(descriptor: FunctionDecl, data: Any?): Any? {
        val unit = data as Unit
        return ReflectFunction(target as DeclarationContainer, descriptor)
    }

    /**
     * Copies the number and type, or returns null when there is no phone entry.
     */
    override fun getPhone(): PhoneInfo? {
        val phone = (target as BarcodeParcel).phone
        if (phone != null) {
            return PhoneInfo(phone.number, phone.type)
        }
        return null
    }

    /**
     * Turns a call into a future. The call is enqueued asynchronously, and the CallFuture is
     * returned at once and completed by the BodyCallback. The call must be a QueuedCall.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val queuedCall = call as QueuedCall
        val future = CallFuture(queuedCall)
        queuedCall.enqueue(BodyCallback(future))
        return future
    }

    override fun setValueParameters(parameters: List<*>?): DescriptorCopyBuilder {
        return this
    }

    /**
     * Returns the prepared copy held in target. None of the earlier builder calls change it.
     */
    override fun build(): FunctionDecl {
        return target as FunctionDeclCopy
    }

    override fun visitPropertySetter(descriptor: PropertySetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Copies all fourteen license fields in their declared order, or returns null when there is no
     * license.
     */
    override fun getDriverLicense(): DriverLicenseInfo? {
        val license = (target as BarcodeParcel).driverLicense
        if (license != null) {
            return DriverLicenseInfo(
                license.documentType, license.firstName, license.middleName, license.lastName, license.gender,
                license.addressStreet, license.addressCity, license.addressState, license.addressZip,
                license.licenseNumber, license.issueDate, license.expiryDate, license.birthDate, license.issuingCountry
            )
        }
        return null
    }

    /**
     * Computes the smallest rect holding every corner point from the minimum and maximum x and y.
     * For example, corners (10,5), (40,8), (38,30) and (9,28) give Rect(9,5,40,30). An empty array
     * leaves the start values, producing Rect(MAX, MAX, MIN, MIN). A null array returns null.
     */
    override fun getBoundingBox(): Rect? {
        val points = (target as BarcodeParcel).cornerPoints
        if (points != null) {
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (point in points) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun getDisplayValue(): String? {
        return (target as BarcodeParcel).displayValue
    }

    /**
     * Start and end each become a TaggedText of their raw value with tag 3, or null when missing.
     * The fields are passed to TextRecord in the order summary, description, location, organizer,
     * status, start, end.
     */
    override fun getCalendarEvent(): TextRecord? {
        val event = (target as BarcodeParcel).calendarEvent
        if (event != null) {
            val start = event.start
            val startTime = if (start == null) null else TaggedText(start.rawValue, 3)
            val end = event.end
            val endTime = if (end == null) null else TaggedText(end.rawValue, 3)
            val organizer = event.organizer
            val status = event.status
            val summary = event.summary
            val description = event.description
            val location = event.location
            return TextRecord(summary, description, location, organizer, status, startTime, endTime)
        }
        return null
    }

    override fun getFormat(): Int {
        return (target as BarcodeParcel).format
    }

    /**
     * Copies the title and URL, or returns null when the barcode has none.
     */
    override fun getUrl(): UrlBookmark? {
        val url = (target as BarcodeParcel).url
        if (url != null) {
            return UrlBookmark(url.title, url.url)
        }
        return null
    }

    override fun visitScript(data: Any?, descriptor: ScriptDecl): Any? {
        return null
    }

    override fun getValueType(): Int {
        val valueType = (target as BarcodeParcel).valueType
        return valueType
    }

    override fun hideForSignatureClash(): DescriptorCopyBuilder {
        return this
    }

    override fun visitTypeParameter(descriptor: TypeParameterDecl, data: Any?): Any? {
        return null
    }

    /**
     * Reads the activity from target, which must be an ActivityBindingImpl.
     */
    override fun getActivity(): Activity? {
        return ((target as PluginBinding) as ActivityBindingImpl).activity
    }

    /**
     * Copies the message and phone number into a TaggedMessage with tag 2, or returns null when
     * there is no SMS.
     */
    override fun getSms(): TaggedMessage? {
        val sms = (target as BarcodeParcel).sms
        if (sms != null) {
            return TaggedMessage(sms.message, sms.phoneNumber, 2)
        }
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDecl, data: Any?): Any? {
        return null
    }

    override fun dropOriginal(): DescriptorCopyBuilder {
        return this
    }

    /**
     * Kind 15 treats target as the process-text bridge; any other kind treats it as the
     * spell-check bridge. If the bridge has no handler, the call gets no reply on result at all.
     * An IllegalStateException from a handler becomes an error with code "error" and the exception
     * message. Other exceptions, including failed argument casts, are not caught here.
     */
    override fun onMethodCall(call: ChannelCall, result: CallResult) {
        when (kind) {
            15 -> {
                val bridge = target as ProcessTextBridge
                if ((bridge.handler as TextActionHandler?) != null) {
                    val method = call.method
                    val arguments = call.arguments
                    when (method) {
                        "ProcessText.queryTextActions" -> {
                            try {
                                val handler = (bridge.handler as TextActionHandler)
                                val actions = handler.queryTextActions()
                                val channelResult = result as ChannelResult
                                // Replies with whatever the handler's query returned.
                                channelResult.success(actions)
                            } catch (e: IllegalStateException) {
                                val message = e.message
                                val channelResult = result as ChannelResult
                                channelResult.error("error", message, null)
                            }
                        }

                        "ProcessText.processTextAction" -> {
                            try {
                                // The arguments must be a list holding id, text and readOnly, in
                                // that order.
                                val list = arguments as ArrayList<*>
                                val id = list[0] as String
                                val text = list[1] as String
                                val readOnly = list[2] as Boolean
                                val handler = (bridge.handler as TextActionHandler)
                                val channelResult = result as ChannelResult
                                // The handler completes the result itself, so nothing is replied
                                // here.
                                handler.processTextAction(id, text, readOnly, channelResult)
                            } catch (e: IllegalStateException) {
                                val message = e.message
                                val channelResult = result as ChannelResult
                                channelResult.error("error", message, null)
                            }
                        }

                        else -> {
                            (result as ChannelResult).notImplemented()
                        }
                    }
                }
            }

            else -> {
                val bridge = target as SpellCheckBridge
                if ((bridge.spellCheckHandler as SpellCheckPlugin?) != null) {
                    val method = call.method
                    val arguments = call.arguments
                    when (method) {
                        "SpellCheck.initiateSpellCheck" -> {
                            try {
                                val list = arguments as ArrayList<*>
                                // The arguments must be a list holding the locale, then the text.
                                val locale = list[0] as String
                                val text = list[1] as String
                                val plugin = bridge.spellCheckHandler as SpellCheckPlugin
                                val channelResult = result as ChannelResult
                                plugin.initiateSpellCheck(locale, text, channelResult)
                            } catch (e: IllegalStateException) {
                                val message = e.message
                                val channelResult = result as ChannelResult
                                channelResult.error("error", message, null)
                            }
                        }

                        else -> {
                            (result as ChannelResult).notImplemented()
                        }
                    }
                }
            }
        }
    }

    override fun hideForResolution(): DescriptorCopyBuilder {
        return this
    }

    /**
     * Builds a ContactInfo from the barcode's contact data. A missing name becomes null, missing
     * phone, email or address arrays become empty lists, and null entries inside them are skipped.
     * The URLs are wrapped as a fixed-size list backed by the parcel's array.
     */
    override fun getContactInfo(): ContactInfo? {
        val contact = (target as BarcodeParcel).contactInfo
        if (contact != null) {
            val name = contact.name
            val personName = if (name != null) TextRecord(name.formattedName, name.pronunciation, name.prefix, name.firstName, name.middleName, name.lastName, name.suffix) else null
            val phones = ArrayList<PhoneInfo>()
            val phoneParcels = contact.phones
            if (phoneParcels != null) {
                for (phone in phoneParcels) {
                    if (phone != null) {
                        val number = phone.number
                        val type = phone.type
                        phones.add(PhoneInfo(number, type))
                    }
                }
            }
            val emails = ArrayList<EmailInfo>()
            val emailParcels = contact.emails
            if (emailParcels != null) {
                for (email in emailParcels) {
                    if (email != null) {
                        val subject = email.subject
                        val body = email.body
                        val type = email.type
                        val address = email.address
                        emails.add(EmailInfo(address, type, subject, body))
                    }
                }
            }
            val urlValues = contact.urls
            val urls = if (urlValues != null) Arrays.asList(*urlValues) else ArrayList()
            val addresses = ArrayList<AddressInfo>()
            val addressParcels = contact.addresses
            if (addressParcels != null) {
                for (address in addressParcels) {
                    if (address != null) {
                        val type = address.type
                        val lines = address.addressLines
                        addresses.add(AddressInfo(type, lines))
                    }
                }
            }
            val organization = contact.organization
            val title = contact.title
            return ContactInfo(personName, organization, title, phones, emails, urls, addresses)
        }
        return null
    }

    override fun setVisibility(visibility: VisibilityKind): DescriptorCopyBuilder {
        return this
    }

    /**
     * The response type is whatever Type object target holds.
     */
    override fun responseType(): Type {
        return target as Type
    }

    override fun visitTypeAlias(descriptor: TypeAliasDecl, data: Any?): Any? {
        return null
    }

    override fun setDispatchReceiver(receiver: ReceiverParameterDecl): DescriptorCopyBuilder {
        return this
    }

    override fun forTypeSubstitution(): DescriptorCopyBuilder {
        return this
    }

    /**
     * Disables the list and the search view so a second pick cannot start, then records the
     * country in the flow callback if there is one. It logs a country-selection item click and
     * hides the keyboard on a best-effort basis. Finally it shows progress and, after a 350 ms
     * delay, posts a runnable carrying the fragment, the country and tag 20.
     */
    override fun onCountrySelected(country: Country) {
        val fragment = target as CountrySelectionFragment
        fragment.countryList.isEnabled = false
        fragment.countryList.isClickable = false
        fragment.countryList.isFocusable = false
        fragment.searchView.isEnabled = false
        fragment.searchView.isClickable = false
        fragment.searchView.isFocusable = false
        val flowCallback = fragment.viewModel.flowCallback
        if (flowCallback != null) {
            (flowCallback as CountryFlowCallback).selectedCountry = country
        }
        val loggingHandler = fragment.loggingHandler
        if (loggingHandler != null) {
            loggingHandler.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "CountryItemClick")
        }
        val view = fragment.view
        if (view != null) {
            try {
                val context = view.context
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                // Hiding the keyboard is best effort.
            }
        }
        fragment.progressView.visibility = View.VISIBLE
        // The delay is in milliseconds, and the runnable runs on the fragment's handler.
        fragment.handler.postDelayed(TaggedRunnable(fragment, country, 20), 350)
    }

    override fun visitValueParameter(descriptor: ValueParameterDecl, data: Any?): Any? {
        return null
    }

    /**
     * Returns the raw value unchanged from the barcode parcel.
     */
    override fun getRawValue(): String? {
        return (target as BarcodeParcel).rawValue
    }

    override fun markSynthesized(): DescriptorCopyBuilder {
        return this
    }

    override fun setKind(memberKind: MemberKind): DescriptorCopyBuilder {
        return this
    }
}
