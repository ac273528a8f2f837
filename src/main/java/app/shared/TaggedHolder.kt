/*
 * Holds two untyped slots, context and keyAlias, whose contents depend on the constructor used and
 * on tag, and implements many unrelated callback interfaces on top of them. Each method casts the
 * slots to the types its role needs, so calling a method on a holder built for another role fails
 * with ClassCastException. One role keeps a position table (an IntArray where -1 marks an
 * unassigned slot) and a list of positioned entries; ensureCapacity, offsetForAddition,
 * offsetForRemoval, invalidateAfter and clear keep the two in step. Other roles count lost Sentry
 * items and drain them into envelopes, keep an Android Keystore RSA pair for unwrapping AES keys,
 * load annotations from protobuf extensions, or forward Rx, Task and request callbacks. Only tag 1
 * gives value-style equals, hashCode and toString.
 */
package app.shared

import analytics.EventReceiver
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.platform.preTransform
import androidx.compose.ui.platform.w_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.y0_2
import annotations.AnnotationLoader
import annotations.CallableKind
import annotations.ClassContainer
import billing.ProductEntry
import builtins.BuiltinsProtocol
import cache.SettingsCache
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.crypto.tink.internal.h_2
import io.sentry.util.Objects
import io.sentry.DateUtils
import io.reactivex.exceptions.Exceptions
import common.UrlOverrides
import compat.Api33Views
import counters.CounterStore
import deserialization.AnnotationReader
import descriptors.AnnotationList
import descriptors.ValueType
import io.reactivex.disposables.Disposable
import editing.EditSession
import events.EventChannel
import functions.Mapper
import handlers.RequestHandler
import inject.InstanceFactory
import inputview.InputView
import io.sentry.DataCategory
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem
import io.sentry.SentryItemType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.clientreport.ClientReport
import io.sentry.clientreport.ClientReportKey
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.DiscardedEvent
import io.sentry.clientreport.IClientReportRecorder
import lambdas.TaggedFunction
import logging.DebugLogger
import mappings.MappingStore
import media.EventMessage
import messaging.RequestTracker
import metadata.AnnotationProto
import metadata.AnnotationValue
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import modules.ModuleInfo
import names.NameTable
import net.ConnectivityMonitor
import net.ExecutorRemoteCall
import net.RemoteCall
import operators.SuccessHookSingle
import padding.InitialPadding
import kotlin.Pair
import proto.ExtensionLookup
import protobuf.ProtoMessage
import protocol.ExtensionProtocol
import providers.ValueProvider
import receivers.TaggedReceiver
import refresh.RefreshSource
import registry.Registry
import remote.ResponseAdapter
import requests.PendingRequest
import results.CallError
import results.CallResult
import results.ResultCallback
import rpc.MessengerClient
import rpc.MessengerFallback
import rpc.SendExecutors
import io.reactivex.SingleObserver
import services.ServiceDependency
import sheets.SheetInsetsHandler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.TaskCompletionSource
import timers.TaggedTimer
import views.ViewDirection
import wiring.ContextService
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URI
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import org.json.JSONArray
import org.json.JSONObject

/**
 * Multi-purpose holder: [tag] selects the role, and [context] and [keyAlias] hold that role's state.
 */
class TaggedHolder : w_2, v_2, InstanceFactory, AnnotationLoader, IClientReportRecorder, ResultCallback,
    ResponseAdapter, ConnectivityMonitor, OnApplyWindowInsetsListener, Continuation<Any?, Any?>, SingleObserver<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Fixed at construction. Only equals, hashCode and toString read it, and they change behaviour
     * only for tag 1; every other method relies on what the constructor put into the two slots.
     */
    @JvmField
    val tag: Int

    /**
     * First slot. Depending on the constructor it holds, for example, the IntArray position table,
     * a CounterStore, the key alias String, a ConnectivityManager, an ExtensionProtocol or a
     * downstream observer.
     */
    @JvmField
    var context: Any? = null

    /**
     * Second slot, paired with context. Depending on the constructor it holds, for example, the
     * list of positioned entries, SentryOptions, an AnnotationReader, a Context or a scratch
     * matrix array.
     */
    @JvmField
    var keyAlias: Any? = null

    /**
     * The condition flag is not stored. The argument order differs from the (first, second, tag)
     * constructor: obj goes to keyAlias and obj2 goes to context.
     */
    constructor(tag: Int, obj: Any?, condition: Boolean, obj2: Any?) {
        this.tag = tag
        keyAlias = obj
        context = obj2
    }

    /**
     * Both slots stay null, and value is not stored.
     */
    constructor(tag: Int, value: Boolean) {
        this.tag = tag
    }

    /**
     * A tag-1 holder built this way acts as a pair in equals, hashCode and toString, with context
     * as the first value and keyAlias as the second.
     */
    constructor(first: Any?, second: Any?, tag: Int) {
        this.tag = tag
        context = first
        keyAlias = second
    }

    /**
     * Tag 8 keeps the refresh source and a timer that gets this holder and a period of 20 minutes,
     * which is 1,200,000 milliseconds.
     */
    constructor(source: RefreshSource) {
        tag = 8
        context = source
        val toMillis = TimeUnit.MINUTES.toMillis(20L)
        keyAlias = TaggedTimer(this, toMillis, 2)
    }

    /**
     * Tag 17 parses the text, and a malformed string throws JSONException from the JSONObject
     * constructor. The parsed root stays in context, and keyAlias gets one ProductEntry for each
     * object in the optional products array.
     */
    constructor(json: String) {
        tag = 17
        val root = JSONObject(json)
        context = root
        val products: JSONArray? = root.optJSONArray("products")
        val list = ArrayList<Any?>()
        if (products != null) {
            // optJSONObject returns null for entries that are not objects, so those are skipped
            // and the list can be shorter than the array. A missing array gives an empty list.
            for (i in 0 until products.length()) {
                val product = products.optJSONObject(i)
                if (product != null) {
                    list.add(ProductEntry(product))
                }
            }
        }
        keyAlias = list
    }

    /**
     * Tag 16 sets up the client-report recorder: options go to keyAlias and a CounterStore goes to
     * context, and addLostCount and attachReportToEnvelope read both. Any other tag rejects null
     * options, then stores them in context with a SecureRandom in keyAlias.
     */
    constructor(options: SentryOptions, tag: Int) {
        this.tag = tag
        when (tag) {
            16 -> {
                keyAlias = options
                context = CounterStore(22)
            }
            else -> {
                Objects.requireNonNull(options, "options are required")
                val random = SecureRandom()
                context = options
                keyAlias = random
            }
        }
    }

    /**
     * Tag 13 converts the URL here, so a string that cannot become a java.net.URL fails at
     * construction with IllegalArgumentException. The headers map is stored as given.
     */
    constructor(url: String, headers: HashMap<*, *>) {
        tag = 13
        Objects.requireNonNull(url, "url is required")
        try {
            context = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        keyAlias = headers
    }

    /**
     * Tag 9 prepares the annotation loaders. The protocol supplies the extension fields that the
     * load*Annotations methods read, and the AnnotationReader turns each annotation proto into a
     * value.
     */
    constructor(module: ModuleInfo, registry: Registry, protocol: BuiltinsProtocol) {
        tag = 9
        context = protocol
        keyAlias = AnnotationReader(module, registry, 12)
    }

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
     * Tag 20 registers a receiver for connectivity-change broadcasts and keeps the
     * ConnectivityManager for isConnected. Any other tag keeps the Context and makes sure an RSA
     * key pair exists in the Android Keystore under the alias built from the package name.
     */
    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            20 -> {
                // The safe cast leaves context null when the service is not a ConnectivityManager,
                // and isConnected then returns false.
                val systemService = context.getSystemService("connectivity")
                this.context = systemService as? ConnectivityManager
                keyAlias = EventChannel()
                context.registerReceiver(TaggedReceiver(this, 8), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            }
            else -> {
                // keyAlias must hold the Context before createKeyAlias and setLocale run, because
                // both read it from there.
                keyAlias = context
                val alias = createKeyAlias()
                this.context = alias
                // load(null) opens the platform keystore without an input stream. A pair is
                // generated only when the alias has no key yet, so constructing the holder again
                // reuses the existing pair.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                if (keyStore.getKey(alias, null) == null) {
                    val locale = Locale.getDefault()
                    try {
                        // The key generator is run under an English locale; the previous one is restored afterwards.
                        setLocale(Locale.ENGLISH)
                        val start = Calendar.getInstance()
                        val end = Calendar.getInstance()
                        // The certificate is valid from now until 25 years later.
                        end.add(Calendar.YEAR, 25)
                        val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                        generator.initialize(buildKeySpec(start, end))
                        generator.generateKeyPair()
                    } finally {
                        setLocale(locale)
                    }
                }
            }
        }
    }

    /**
     * Tag 10 installs this holder as the edit session's handler. On API 33 and above the view is
     * prepared first.
     */
    constructor(view: InputView, inputMethodManager: InputMethodManager, session: EditSession) {
        tag = 10
        if (Build.VERSION.SDK_INT >= 33) {
            Api33Views.prepare(view)
        }
        keyAlias = view
        context = inputMethodManager
        session.handler = this
    }

    /**
     * Tag 0 pairs the mapping store with a synchronized map, which locks around each single call
     * on the map.
     */
    constructor(mappings: MappingStore) {
        tag = 0
        keyAlias = Collections.synchronizedMap(HashMap<Any?, Any?>())
        context = mappings
    }

    /**
     * Tag 14 keeps the loader. loadBytes calls it lazily and stores the bytes it returns in
     * context.
     */
    constructor(loader: Callable<*>) {
        tag = 14
        keyAlias = loader
    }

    /**
     * Tag 21 sets up a name-to-id table with a counter that starts at 0. Tag 27 sets up a reusable
     * byte stream for encode. Any other tag sets up a 2-element int array for window coordinates
     * and a scratch matrix array for the view-transform methods.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            21 -> {
                context = ConcurrentHashMap<String, Int>()
                keyAlias = AtomicInteger(0)
            }
            27 -> {
                // The DataOutputStream writes into this buffer, so encode can reset the buffer and
                // then read back exactly one message.
                val stream = ByteArrayOutputStream(512)
                context = stream
                keyAlias = DataOutputStream(stream)
            }
            else -> {
                context = IntArray(2)
                keyAlias = Matrix().values
            }
        }
    }

    /**
     * The layout is: scheme bytes, a 0 byte, value bytes (none if value is null), a 0 byte,
     * duration and id as 8-byte big-endian longs, then the raw data. For example, scheme "a", a
     * null value and 2 data bytes give 1+1+0+1+8+8+2 = 21 bytes. writeBytes keeps only the low
     * byte of each char.
     */
    fun encode(message: EventMessage): ByteArray {
        val output = context as ByteArrayOutputStream
        // Resetting first keeps the bytes of an earlier message out of the result. Calls must not
        // overlap, because they all share this one buffer.
        output.reset()
        val data = keyAlias as DataOutputStream
        try {
            data.writeBytes(message.scheme)
            data.writeByte(0)
            val value: String? = message.value
            data.writeBytes(value ?: "")
            data.writeByte(0)
            data.writeLong(message.duration)
            data.writeLong(message.id)
            data.write(message.data)
            data.flush()
            return output.toByteArray()
        } catch (e: IOException) {
            // The checked IOException is rethrown as an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }

    /**
     * Grows the position table so that index i is valid. New slots are filled with -1, the value
     * the other table methods treat as unassigned.
     */
    fun ensureCapacity(i: Int) {
        val leases = context as? IntArray
        if (leases == null) {
            // The first allocation has at least 11 slots. For example, i=3 gives 11 slots and i=20
            // gives 21.
            val newSize = maxOf(i, 10) + 1
            val newArray = IntArray(newSize) { -1 }
            context = newArray
        } else if (i >= leases.size) {
            var newSize = leases.size
            // The size doubles until it is greater than i. For example, size 8 and i=20 go to 16
            // and then 32, and slots 8 to 31 of the new array become -1.
            while (newSize <= i) newSize *= 2
            val newArray = IntArray(newSize)
            leases.copyInto(newArray, destinationOffset = 0, startIndex = 0, endIndex = leases.size)
            newArray.fill(-1, leases.size, newArray.size)
            context = newArray
        }
    }

    /**
     * Applies window insets to the sheet's view. The top inset is always stored on the behavior,
     * while padding and margins change only where the behavior's flags ask for it. The insets are
     * returned unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val deps = keyAlias as InitialPadding
        val holder = context as SheetInsetsHandler
        val systemInsets = insets.e(7)
        val extraInsets = insets.e(32)

        val behavior = holder.behavior as BottomSheetBehavior<*>
        behavior.insetTop = systemInsets.top

        val isRtl = ViewDirection.isLayoutRtl(view)

        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight

        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = insets.h()
            // Bottom padding is the stored bottom inset plus deps.bottom, not the current padding,
            // so repeated inset passes do not add up.
            paddingBottom = behavior.insetBottom + deps.bottom
        }

        if (behavior.paddingLeftSystemWindowInsets) {
            // In RTL layouts the physical left side uses the end value. For example, with RTL,
            // end=16 and a left inset of 24, the left padding becomes 40.
            paddingLeft = (if (isRtl) deps.end else deps.start) + systemInsets.left
        }

        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (if (isRtl) deps.start else deps.end) + systemInsets.right
        }

        // This requires the view's layout params to be MarginLayoutParams; any other type makes
        // the cast throw.
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var layoutParamsChanged = false

        if (behavior.marginLeftSystemWindowInsets && marginParams.leftMargin != systemInsets.left) {
            marginParams.leftMargin = systemInsets.left
            layoutParamsChanged = true
        }
        if (behavior.marginRightSystemWindowInsets && marginParams.rightMargin != systemInsets.right) {
            marginParams.rightMargin = systemInsets.right
            layoutParamsChanged = true
        }
        if (behavior.marginTopSystemWindowInsets && marginParams.topMargin != systemInsets.top) {
            marginParams.topMargin = systemInsets.top
            layoutParamsChanged = true
        }

        // Layout params are reassigned only when a margin actually changed, which avoids an extra
        // layout request.
        if (layoutParamsChanged) {
            view.setLayoutParams(marginParams)
        }

        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

        if (holder.handleGestureInsets) {
            behavior.gestureInsetBottom = extraInsets.bottom
        }
        // n(false) runs only when the bottom inset or the gesture inset may have been updated
        // above.
        if (behavior.paddingBottomSystemWindowInsets || holder.handleGestureInsets) {
            behavior.n(false)
        }

        return insets
    }

    /**
     * Always null, so unwrapKey initialises the cipher with the key alone.
     */
    fun getAlgorithmParameterSpec(): AlgorithmParameterSpec? {
        return null
    }

    /**
     * The loader runs only while no bytes are stored. If it returns null, context stays null, this
     * call returns an empty array, and the next call runs the loader again. Exceptions thrown by
     * the loader propagate to the caller.
     */
    @Throws(Exception::class)
    fun loadBytes(): ByteArray {
        if (context as ByteArray? == null) {
            val loader = keyAlias as Callable<*>?
            if (loader != null) {
                context = loader.call() as ByteArray?
            }
        }
        val bytes = context as ByteArray?
        return bytes ?: ByteArray(0)
    }

    /**
     * Returns a stable id for each name. Known names come from a lock-free read of the
     * ConcurrentHashMap. A new name is checked again under the map's lock before an id is created,
     * so two threads asking for the same new name get the same id.
     */
    fun idFor(name: String): Int {
        val ids = context as ConcurrentHashMap<String, Int>
        val assignId: Mapper = TaggedFunction(this, 10)
        val cached = ids[name]
        val id = if (cached == null) {
            synchronized(ids) {
                var number: Number? = ids[name]
                if (number == null) {
                    // The id comes from the Mapper built on this holder, and it must be an Int or
                    // the casts below throw.
                    val created = assignId.invoke(name)
                    ids.putIfAbsent(name, (created as Number).toInt())
                    number = created as Int
                }
                number.toInt()
            }
        } else {
            cached
        }
        return id
    }

    /**
     * Uses RSA in ECB mode with PKCS#1 padding, matching the block mode and padding set in
     * buildKeySpec. getInstance throws if the device has no provider with this name.
     */
    fun createCipher(): Cipher {
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround")
    }

    /**
     * Clears the position table from position up to the next tracked entry at or after it, and
     * returns the end of the cleared range. It returns -1 without changes when there is no table
     * or position lies beyond it.
     */
    fun invalidateAfter(position: Int): Int {
        val data = context as IntArray? ?: return -1
        if (position >= data.size) {
            return -1
        }
        val fullSpanItems = keyAlias as MutableList<y0_2>?
        var endPosition = -1
        if (fullSpanItems != null) {
            // An entry sitting exactly at position is found from the end of the list and removed
            // first.
            var exact: y0_2? = null
            for (i in fullSpanItems.size - 1 downTo 0) {
                val item = fullSpanItems[i]
                if (item.b == position) {
                    exact = item
                    break
                }
            }
            if (exact != null) {
                fullSpanItems.remove(exact)
            }
            var nextIndex = -1
            // Next, the first entry in list order whose position is at or after position is
            // removed, and its position marks where clearing stops.
            for (i in 0 until fullSpanItems.size) {
                if (fullSpanItems[i].b >= position) {
                    nextIndex = i
                    break
                }
            }
            if (nextIndex != -1) {
                val item = fullSpanItems[nextIndex]
                fullSpanItems.removeAt(nextIndex)
                endPosition = item.b
            }
        }
        // With no such entry, everything from position to the end is reset. For example, a table
        // of 16 with position 5 clears slots 5 to 15 and returns 16.
        if (endPosition == -1) {
            val current = context as IntArray
            Arrays.fill(current, position, current.size, -1)
            return (context as IntArray).size
        }
        // Otherwise the range ends just after that entry's position, capped at the table size. For
        // example, an entry at 9 with position 5 clears slots 5 to 9 and returns 10.
        val end = minOf(endPosition + 1, (context as IntArray).size)
        Arrays.fill(context as IntArray, position, end, -1)
        return end
    }

    /**
     * Reads the alias from context, so it works only after the Keystore branch of the constructor
     * has set it. The alias names both the key entry and the certificate subject, and the serial
     * number is fixed at 1.
     */
    fun buildKeySpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        val alias = context as String
        return KeyGenParameterSpec.Builder(alias, 3)
            .setCertificateSubject(X500Principal("CN=$alias"))
            .setDigests("SHA-256")
            .setBlockModes("ECB")
            .setEncryptionPaddings("PKCS1Padding")
            .setCertificateSerialNumber(BigInteger.valueOf(1L))
            .setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time)
            .build()
    }

    /**
     * Returns the value UrlOverrides finds for key, logging both the override and the key, and
     * returns defaultUrl when there is none. context must be a Context and keyAlias a DebugLogger.
     */
    fun resolveUrl(key: String, defaultUrl: String): String {
        var url = defaultUrl
        val overridden = UrlOverrides.find(context as Context, key)
        if (overridden != null) {
            (keyAlias as DebugLogger).debug("Url overridden: $overridden / $key")
            url = overridden
        }
        return url
    }

    /**
     * Makes room for count inserted items. Table values at and after position shift right, the
     * inserted slots become -1, and tracked entries at or after position move up by count. A
     * position beyond the table changes nothing.
     */
    fun offsetForAddition(position: Int, count: Int) {
        val data = context as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            // ensureCapacity may replace the array, so context is read again afterwards. For
            // example, with size 16, position 4 and count 3, values 4 to 12 move to 7 to 15, the
            // last 3 fall off, and slots 4 to 6 become -1.
            ensureCapacity(end)
            val current = context as IntArray
            System.arraycopy(current, position, current, end, current.size - position - count)
            Arrays.fill(context as IntArray, position, end, -1)
            val fullSpanItems = keyAlias as MutableList<y0_2>?
            if (fullSpanItems != null) {
                for (i in fullSpanItems.size - 1 downTo 0) {
                    val item = fullSpanItems[i]
                    val itemPosition = item.b
                    if (itemPosition >= position) {
                        item.b = itemPosition + count
                    }
                }
            }
        }
    }

    /**
     * Reverses offsetForAddition. Values after the removed range shift left, the freed tail
     * becomes -1, tracked entries inside the range are dropped, and tracked entries after it move
     * down by count.
     */
    fun offsetForRemoval(position: Int, count: Int) {
        val data = context as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            ensureCapacity(end)
            val current = context as IntArray
            // For example, with size 16, position 4 and count 3, values 7 to 15 move to 4 to 12,
            // and slots 13 to 15 become -1.
            System.arraycopy(current, end, current, position, current.size - position - count)
            val grown = context as IntArray
            Arrays.fill(grown, grown.size - count, grown.size, -1)
            val fullSpanItems = keyAlias as MutableList<y0_2>?
            if (fullSpanItems != null) {
                // Walking backwards lets removeAt(i) run without skipping the entry that follows.
                for (i in fullSpanItems.size - 1 downTo 0) {
                    val item = fullSpanItems[i]
                    val itemPosition = item.b
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            fullSpanItems.removeAt(i)
                        } else {
                            item.b = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes an analytics event by its "_o" param: the value "clx" selects the receiver in
     * context, and anything else selects the one in keyAlias. A message without a name is ignored,
     * and missing params become an empty bundle.
     */
    fun onMessageTriggered(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver = if ("clx" == params.getString("_o")) {
                context as EventReceiver?
            } else {
                keyAlias as EventReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    /**
     * Pre-multiplies matrix by a translation, so the translation applies before the existing
     * transform. The scratch array in keyAlias is overwritten each time.
     */
    fun preTranslate(matrix: FloatArray, x: Float, y: Float) {
        val tmp = keyAlias as FloatArray
        Matrix(tmp).reset()
        Matrix(keyAlias as FloatArray).translate(x, y)
        Matrix(matrix).preTransform(Matrix(tmp))
    }

    /**
     * Adds count to the counter for this reason and category pair. A pair for which CounterStore
     * holds no counter is ignored.
     */
    fun addLostCount(reason: String, category: String, count: Long?) {
        val key = ClientReportKey(reason, category)
        val counter = ((context as CounterStore).counts as Map<*, *>)[key] as AtomicLong?
        if (counter != null) {
            counter.addAndGet(count!!)
        }
    }

    /**
     * Adds back the counts from a client report taken out of a discarded envelope, with one
     * addLostCount call per discarded event. A null report does nothing.
     */
    fun addCounts(report: ClientReport?) {
        if (report == null) {
            return
        }
        for (event in report.discardedEvents) {
            addLostCount(event.reason, event.category, event.quantity)
        }
    }

    /**
     * Sets the JVM default locale and the locale on the application context's configuration.
     * keyAlias must hold the Context.
     */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        val appContext = keyAlias as Context
        val configuration = appContext.resources.configuration
        configuration.setLocale(locale)
        appContext.createConfigurationContext(configuration)
    }

    /**
     * Builds the matrix from the root view down by recursing to the parent first. Each view undoes
     * its scroll, then moves by its left and top. The topmost view uses its location in the window
     * instead of left and top. Last, each view's own matrix is applied when it is not the
     * identity.
     */
    fun transformFromView(view: View, matrix: FloatArray) {
        val parent: ViewParent? = view.parent
        if (parent is View) {
            transformFromView(parent, matrix)
            preTranslate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            preTranslate(matrix, view.left.toFloat(), view.top.toFloat())
        } else {
            val position = context as IntArray
            // context here is the 2-element int array created by the single-int constructor.
            view.getLocationInWindow(position)
            preTranslate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            preTranslate(matrix, position[0].toFloat(), position[1].toFloat())
        }
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            val tmp = keyAlias as FloatArray
            Matrix(tmp).setFrom(viewMatrix)
            Matrix(matrix).preTransform(Matrix(tmp))
        }
    }

    /**
     * Unwraps an AES key that was wrapped for the RSA pair under the alias in context. It throws
     * when the alias has no key or the entry is not a private key.
     */
    @Throws(Exception::class)
    fun unwrapKey(wrapped: ByteArray): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = context as String
        val key = keyStore.getKey(alias, null) ?: throw Exception("No key found under alias: $alias")
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }
        val cipher = createCipher()
        cipher.init(Cipher.UNWRAP_MODE, key, getAlgorithmParameterSpec())
        return cipher.unwrap(wrapped, "AES", Cipher.SECRET_KEY)
    }

    /**
     * Looks up one string setting through a content provider, using the shared cache in z1_2.a. It
     * returns the cached or fetched value, or null when the setting is absent or the provider call
     * fails.
     */
    fun loadSetting(): Any? {
        val registry = context as J1_2
        val name = keyAlias as String
        val appContext = registry.d as Context
        val contentResolver: ContentResolver? = appContext.contentResolver
        val cache: SettingsCache = z1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var result: String? = null
        // The first call creates the string map and registers a content observer. A later call
        // clears every typed map if the invalidated flag has been set since the last call. Both
        // paths store a fresh version object to mark the reset.
        val version = synchronized(cache) {
            if (cache.strings as HashMap<*, *>? == null) {
                (cache.invalidated as AtomicBoolean).set(false)
                cache.strings = HashMap<String, String?>(16, 1.0f)
                cache.version = Any()
                contentResolver.registerContentObserver(A1_2.a, true, C1_2(cache, 0))
            } else if ((cache.invalidated as AtomicBoolean).getAndSet(false)) {
                (cache.strings as HashMap<*, *>).clear()
                (cache.booleans as HashMap<*, *>).clear()
                (cache.ints as HashMap<*, *>).clear()
                (cache.longs as HashMap<*, *>).clear()
                (cache.floats as HashMap<*, *>).clear()
                cache.version = Any()
            }
            val current = cache.version
            val strings = cache.strings as HashMap<String, String?>
            // A cached entry, including a cached null, returns straight from inside the lock
            // without a query.
            if (strings.containsKey(name)) {
                val cached = strings[name]
                if (cached != null) {
                    result = cached
                }
                return result
            }
            // The version read here is compared again after the query.
            current
        }
        // Failures to reach the provider arrive as D1_2, and the method then returns null without
        // caching anything.
        val value: String? = try {
            val uri: Uri = A1_2.a
            val client: ContentProviderClient = contentResolver.acquireUnstableContentProviderClient(uri)
                ?: throw D1_2("Unable to acquire ContentProviderClient")
            try {
                val cursor: Cursor? = try {
                    client.query(uri, null, null, arrayOf(name), null)
                } catch (e: RemoteException) {
                    throw D1_2("ContentProvider query failed", e)
                }
                if (cursor == null) {
                    throw D1_2("ContentProvider query returned null cursor")
                }
                // The value is column 1 of the first row, and an empty cursor gives null.
                cursor.use { if (it.moveToFirst()) it.getString(1) else null }
            } finally {
                // The unstable client is released whether the query succeeds or fails.
                client.release()
            }
        } catch (e: D1_2) {
            return result
        }
        var string = value
        if (string != null && string.equals(null)) {
            string = null
        }
        synchronized(cache) {
            // Only cache the value if the cache was not invalidated while querying.
            if (version === cache.version) {
                (cache.strings as HashMap<String, String?>)[name] = string
            }
        }
        if (string != null) {
            result = string
        }
        return result
    }

    /**
     * Always null, so no default values are loaded for properties.
     */
    override fun loadDefaultValue(container: h_2, proto: PropertyProto, expectedType: ValueType): Any? {
        return null
    }

    /**
     * With no executor the call is returned unchanged. Otherwise it is wrapped in an
     * ExecutorRemoteCall built with that executor.
     */
    override fun adapt(call: RemoteCall): Any? {
        val executor = keyAlias as Executor? ?: return call
        return ExecutorRemoteCall(executor, call)
    }

    /**
     * A null error means success, and the result is passed to the handler together with the
     * pending request from context. Otherwise only the error is handled, and the result is
     * ignored.
     */
    override fun onResult(result: CallResult, error: CallError?) {
        val handler = keyAlias as RequestHandler
        if (error == null) {
            handler.handleResult(result, context as PendingRequest)
        } else {
            RequestHandler.handleError(handler, error)
        }
    }

    /**
     * Functions and properties read different extension fields, and a null field in the protocol
     * gives no annotations instead of an error. Any other message type, or a property proto with a
     * non-property kind, throws IllegalStateException.
     */
    override fun loadReceiverAnnotations(container: h_2, message: ProtoMessage, kind: CallableKind): List<Any?> {
        val ann = context as ExtensionProtocol
        var list: List<*>? = null
        if (message is FunctionProto) {
            val field = ann.functionReceiverAnnotation
            if (field != null) {
                list = message.getExtension(field) as List<*>?
            }
        } else {
            if (message !is PropertyProto) {
                throw IllegalStateException("Unknown message: $message")
            }
            when (kind) {
                CallableKind.PROPERTY, CallableKind.PROPERTY_GETTER, CallableKind.PROPERTY_SETTER -> {
                    val field = ann.propertyReceiverAnnotation
                    if (field != null) {
                        list = message.getExtension(field) as List<*>?
                    }
                }
                else -> throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kind")
            }
        }

        val annotations = list ?: emptyList<Any?>()
        // Each annotation proto is resolved against the container's name table, and list order is
        // kept.
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, container.b_3 as NameTable)
        }
    }

    /**
     * Removes this task's completion source from the tracker's pending map whenever the task
     * completes, whether it succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        ((keyAlias as RequestTracker).pending as MutableMap<Any?, Any?>).remove(context as TaskCompletionSource<*>)
    }

    /**
     * Passes the subscription straight to the downstream observer in context.
     */
    override fun onSubscribe(cancellation: Disposable) {
        (context as SingleObserver<Any?>).onSubscribe(cancellation)
    }

    /**
     * Counts one lost item. Any failure is logged through the options logger instead of being
     * thrown to the caller.
     */
    override fun recordLostEvent(reason: DiscardReason, category: DataCategory) {
        try {
            addLostCount(reason.reason, category.category, 1L)
        } catch (th: Throwable) {
            (keyAlias as SentryOptions).logger.log(SentryLevel.ERROR, th, "Unable to record lost event.")
        }
    }

    /**
     * With tag 1 this behaves as a pair, equal to a Pair or another tag-1 holder holding equal
     * first and second values. A null matches only null.
     */
    override fun equals(obj: Any?): Boolean = when (tag) {
        1 -> {
            (obj is Pair<*, *> &&
                (obj.first === context || obj.first != null && obj.first == context) &&
                (obj.second === keyAlias || obj.second != null && obj.second == keyAlias)) ||
                (obj is TaggedHolder && obj.tag == 1 &&
                    (obj.context === context || obj.context != null && obj.context == context) &&
                    (obj.keyAlias === keyAlias || obj.keyAlias != null && obj.keyAlias == keyAlias))
        }
        else -> super.equals(obj)
    }

    /**
     * Reads the class annotation extension from the container's class proto. A missing list gives
     * an empty result.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val field = (context as ExtensionProtocol).classAnnotation
        val list = container.classProto.getExtension(field) as List<*>?
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, container.b_3 as NameTable)
        }
    }

    /**
     * Resolves names with the table passed in, not with a container's table.
     */
    override fun loadTypeAnnotations(proto: TypeProto, names: NameTable): ArrayList<Any?> {
        val list = proto.getExtension((context as ExtensionProtocol).typeAnnotation) as List<*>?
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, names)
        }
    }

    /**
     * Builds a new ContextService on every call from the current values of the two providers.
     */
    override fun get(): Any {
        val appContext = (context as ValueProvider).get() as Context
        val value = (keyAlias as ValueProvider).get()
        return ContextService(appContext, value as ServiceDependency)
    }

    /**
     * Reads the compile-time value extension. A property without one gives null; otherwise the
     * reader converts the value to expectedType.
     */
    override fun loadConstant(container: h_2, proto: PropertyProto, expectedType: ValueType): Any? {
        val value = ExtensionLookup.getOrNull(proto, (context as ExtensionProtocol).compileTimeValue) as AnnotationValue?
        return if (value == null) {
            null
        } else {
            (keyAlias as AnnotationReader).resolveConstant(expectedType, value, container.b_3 as NameTable)
        }
    }

    /**
     * Stays consistent with equals for tag 1: equal pairs have equal element hashes, so their XOR
     * is equal too. For example, element hashes 5 and 3 give 6.
     */
    override fun hashCode(): Int = when (tag) {
        1 -> {
            val h1 = context?.hashCode() ?: 0
            h1 xor (keyAlias?.hashCode() ?: 0)
        }
        else -> super.hashCode()
    }

    /**
     * Records each envelope item separately. A null envelope records nothing.
     */
    override fun recordLostEnvelope(reason: DiscardReason, envelope: SentryEnvelope?) {
        if (envelope == null) {
            return
        }
        try {
            for (item in envelope.items) {
                recordLostEnvelopeItem(reason, item)
            }
        } catch (th: Throwable) {
            (keyAlias as SentryOptions).logger.log(SentryLevel.ERROR, th, "Unable to record lost envelope.")
        }
    }

    /**
     * Returns a child of the registry in context in which the name from keyAlias is bound to value
     * and marked true in constFlags.
     */
    override fun j(value: o_2): Registry {
        val scope = (context as Registry).createChild()
        val name = keyAlias as String
        scope.assign(name, value)
        (scope.constFlags as HashMap<Any?, Any?>)[name] = true
        return scope
    }

    /**
     * Starts from the identity, so the result is the view's whole transform into window
     * coordinates.
     */
    override fun k(view: View, matrix: FloatArray) {
        Matrix(matrix).reset()
        transformFromView(view, matrix)
    }

    override fun loadBackingFieldAnnotations(container: h_2, proto: PropertyProto): List<Any?> {
        val field = (context as ExtensionProtocol).backingFieldAnnotation
        val list = if (field != null) proto.getExtension(field) as List<*>? else null
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, container.b_3 as NameTable)
        }
    }

    /**
     * A client-report item is not counted as a single loss; the counts it carries are added back
     * instead. Any other item adds 1 under the category that toSentryType gives for its type.
     */
    override fun recordLostEnvelopeItem(reason: DiscardReason, envelopeItem: SentryEnvelopeItem?) {
        val options = keyAlias as SentryOptions
        if (envelopeItem == null) return
        try {
            val itemType = envelopeItem.header.type
            if (SentryItemType.ClientReport == itemType) {
                try {
                    addCounts(envelopeItem.getClientReport(options.serializer))
                } catch (th: Exception) {
                    options.logger.log(SentryLevel.ERROR, "Unable to restore counts from previous client report.")
                }
            } else {
                addLostCount(reason.reason, toSentryType(itemType).category, 1L)
            }
        } catch (th: Throwable) {
            options.logger.log(SentryLevel.ERROR, th, "Unable to record lost envelope item.")
        }
    }

    /**
     * A null activeNetworkInfo counts as not connected, and a network that is still connecting
     * counts as connected.
     */
    override fun isConnected(): Boolean {
        val connectivityManager = context as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                return activeNetwork.isConnectedOrConnecting
            }
        }
        return false
    }

    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, names: NameTable): ArrayList<Any?> {
        val list = proto.getExtension((context as ExtensionProtocol).typeParameterAnnotation) as List<*>?
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, names)
        }
    }

    override fun onError(e: Throwable) {
        (context as SingleObserver<Any?>).onError(e)
    }

    /**
     * The success hook runs first. If it throws, fatal errors are rethrown, and any other failure
     * goes to onError instead of onSuccess.
     */
    override fun onSuccess(result: Any?) {
        val observer = context as SingleObserver<Any?>
        try {
            (keyAlias as SuccessHookSingle).onSuccessAction.accept(result)
        } catch (th: Throwable) {
            Exceptions.throwIfFatal(th)
            observer.onError(th)
            return
        }
        observer.onSuccess(result)
    }

    /**
     * When the task succeeded with a bundle containing the "google.messenger" key, the bundle in
     * keyAlias is sent through the client, with MessengerFallback as the continuation. Otherwise
     * the original task is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        val client = context as MessengerClient
        var result = task
        if (task.isSuccessful()) {
            val bundle = task.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(keyAlias as Bundle).continueWithTask(SendExecutors.DIRECT, MessengerFallback.INSTANCE)
            }
        }
        return result
    }

    override fun loadDelegateFieldAnnotations(container: h_2, proto: PropertyProto): List<Any?> {
        val field = (context as ExtensionProtocol).delegatedFieldAnnotation
        val list = if (field != null) proto.getExtension(field) as List<*>? else null
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, container.b_3 as NameTable)
        }
    }

    /**
     * Constructors and functions each read one extension field. Property protos choose among the
     * property, getter and setter fields by kind.
     */
    override fun loadCallableAnnotations(container: h_2, message: ProtoMessage, kind: CallableKind): List<Any?> {
        val ann = context as ExtensionProtocol
        val list: List<*>? = if (message is ConstructorProto) {
            message.getExtension(ann.constructorAnnotation) as List<*>?
        } else if (message is FunctionProto) {
            message.getExtension(ann.functionAnnotation) as List<*>?
        } else {
            if (message !is PropertyProto) {
                throw IllegalStateException("Unknown message: $message")
            }
            when (kind) {
                CallableKind.PROPERTY -> message.getExtension(ann.propertyAnnotation) as List<*>?
                CallableKind.PROPERTY_GETTER -> message.getExtension(ann.getterAnnotation) as List<*>?
                CallableKind.PROPERTY_SETTER -> message.getExtension(ann.setterAnnotation) as List<*>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, container.b_3 as NameTable)
        }
    }

    /**
     * Valid only when context holds a Type.
     */
    override fun responseType(): Type {
        return context as Type
    }

    override fun changes(): EventChannel {
        return keyAlias as EventChannel
    }

    /**
     * Drains every counter with getAndSet(0) and leaves out counters at zero. For example, counts
     * of 2 and 0 produce one DiscardedEvent with quantity 2. If no count is positive, the envelope
     * is returned unchanged.
     */
    override fun attachReportToEnvelope(envelope: SentryEnvelope): SentryEnvelope {
        val options = keyAlias as SentryOptions
        val now: Date = DateUtils.getCurrentDateTime()
        val store = context as CounterStore
        val discarded = ArrayList<DiscardedEvent>()
        for (entry in (store.counts as Map<*, *>).entries) {
            val count = (entry.value as AtomicLong).getAndSet(0L)
            if (count > 0L) {
                val key = entry.key as ClientReportKey
                discarded.add(DiscardedEvent(key.reason, key.category, count))
            }
        }

        val report = if (discarded.isEmpty()) null else ClientReport(now, discarded)
        if (report == null) return envelope
        return try {
            options.logger.log(SentryLevel.DEBUG, "Attaching client report to envelope.")

            val newItems = ArrayList<SentryEnvelopeItem>()
            for (item in envelope.items) {
                newItems.add(item)
            }
            newItems.add(SentryEnvelopeItem.fromClientReport(options.serializer, report))

            // Builds a new envelope with the original header and the extra item, leaving the input
            // envelope unmodified.
            SentryEnvelope(envelope.header, newItems)
        } catch (th: Throwable) {
            options.logger.log(SentryLevel.ERROR, th, "Unable to attach client report to envelope.")
            envelope
        }
    }

    /**
     * A tag-1 holder prints as Pair{first second}.
     */
    override fun toString(): String = when (tag) {
        1 -> "Pair{$context $keyAlias}"
        else -> super.toString()
    }

    /**
     * Takes annotations from the parameter proto only; message, kind and index are not read.
     */
    override fun loadParameterAnnotations(
        container: h_2,
        message: ProtoMessage,
        kind: CallableKind,
        index: Int,
        parameter: ValueParameterProto
    ): List<Any?> {
        val list = parameter.getExtension((context as ExtensionProtocol).parameterAnnotation) as List<*>?
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { item ->
            (keyAlias as AnnotationReader).readAnnotation(item as AnnotationProto, container.b_3 as NameTable)
        }
    }

    override fun loadEnumEntryAnnotations(container: ClassContainer, entry: EnumEntryProto): List<Any?> {
        val list = entry.getExtension((context as ExtensionProtocol).enumEntryAnnotation) as List<*>?
        val annotations = list ?: emptyList<Any?>()
        return annotations.mapTo(ArrayList<Any?>(annotations.size)) { protoFromObj ->
            (keyAlias as AnnotationReader).readAnnotation(protoFromObj as AnnotationProto, container.b_3 as NameTable)
        }
    }

    /**
     * Resets every table slot to -1 and drops the tracked entries; the table keeps its size.
     */
    fun clear() {
        val data = context as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        keyAlias = null
    }

    /**
     * keyAlias must hold a Context. The alias is the package name with a fixed suffix, so each app
     * gets its own key entry.
     */
    fun createKeyAlias(): String {
        return (keyAlias as Context).packageName + ".FlutterSecureStoragePluginKey"
    }

    companion object {
        @JvmStatic
        fun toSentryType(itemType: SentryItemType?): DataCategory {
            if (SentryItemType.Event == itemType) {
                return DataCategory.Error
            }
            if (SentryItemType.Session == itemType) {
                return DataCategory.Session
            }
            if (SentryItemType.Transaction == itemType) {
                return DataCategory.Transaction
            }
            if (SentryItemType.UserFeedback == itemType) {
                return DataCategory.UserReport
            }
            if (SentryItemType.Profile == itemType) {
                return DataCategory.Profile
            }
            if (SentryItemType.Attachment == itemType) {
                return DataCategory.Attachment
            }
            return DataCategory.Default
        }

        @JvmStatic
        fun createAnnotations(list: List<*>): AnnotationList {
            return if (list.isEmpty()) AnnotationList.EMPTY else AnnotationList(list)
        }
    }
}
