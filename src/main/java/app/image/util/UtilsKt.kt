/*
 * Helpers for image loading that pick bitmap configs by API level, close resources and find views'
 * attach trackers, derive MIME types and asset status from URLs and Uris, prepare the cache
 * directory and turn an Extent into a pixel count. The functions share no state except the tracker
 * stored in each ImageView's tag.
 */
package app.image.util

import android.content.Context
import android.graphics.Bitmap.Config
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.R
import app.codec.Extent
import app.image.request.AttachStateTracker
import app.image.size.PixelExtent
import app.image.size.ScaleMode
import java.io.Closeable
import java.io.File
import vg.s

@JvmField
val EMPTY_NAMES = s(ArrayList<String>(20).toTypedArray())

/**
 * Hardware bitmaps are the default only from API 26; older devices fall back to ARGB_8888.
 */
@JvmField
val DEFAULT_CONFIG: Config = if (Build.VERSION.SDK_INT >= 26) Config.HARDWARE else Config.ARGB_8888

/**
 * RGBA_F16 is offered only from API 26 on.
 */
@JvmField
val SUPPORTED_CONFIGS: Array<Config> = if (Build.VERSION.SDK_INT >= 26) arrayOf(Config.ARGB_8888, Config.RGBA_F16) else arrayOf(Config.ARGB_8888)

/**
 * Unchecked exceptions still propagate; only checked ones such as IOException are dropped.
 */
fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

fun getMimeTypeFromUrl(map: MimeTypeMap, url: String?): String? {
    if (url == null || url.isBlank()) {
        return null
    }
    // The fragment is cut first so that a '?' or '/' inside it cannot be taken for the query or
    // path; for example, "/a/b.png?x=1#f" becomes "b.png" and then "png".
    val withoutFragment = url.substringBefore('#')
    val withoutQuery = withoutFragment.substringBefore('?')
    val fileName = withoutQuery.substringAfterLast('/')
    val extension = fileName.substringAfterLast('.', "")
    return map.getMimeTypeFromExtension(extension)
}

/**
 * The tag is checked once without a lock and again inside it, so concurrent callers end up sharing
 * a single tracker that is registered as the view's attach listener only once.
 */
fun getAttachStateTracker(imageView: ImageView): AttachStateTracker {
    (imageView.getTag(R.id.coil_attach_state_tracker) as? AttachStateTracker)?.let { return it }
    synchronized(imageView) {
        (imageView.getTag(R.id.coil_attach_state_tracker) as? AttachStateTracker)?.let { return it }
        val newTracker = AttachStateTracker()
        imageView.addOnAttachStateChangeListener(newTracker)
        imageView.setTag(R.id.coil_attach_state_tracker, newTracker)
        return newTracker
    }
}

fun ensureCacheDirectory(context: Context): File {
    val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
    cacheDir.mkdirs()
    return cacheDir
}

fun isAssetUri(uri: Uri): Boolean {
    val scheme = uri.scheme
    if (scheme != null && scheme.equals("file")) {
        if ("android_asset" == uri.pathSegments.firstOrNull()) {
            return true
        }
    }
    return false
}

/**
 * A PixelExtent gives its own px; any other Extent maps FILL to Int.MIN_VALUE and FIT to
 * Int.MAX_VALUE.
 */
fun resolveSize(realSize: Extent, dimension: ScaleMode): Int {
    if (realSize is PixelExtent) {
        return realSize.px
    }
    return when (dimension) {
        ScaleMode.FILL -> Integer.MIN_VALUE
        ScaleMode.FIT -> Integer.MAX_VALUE
    }
}
