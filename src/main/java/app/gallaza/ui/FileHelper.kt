package app.gallaza.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import java.io.File

/**
 * Reads what the upload screens check about a picked file: its type, its size, and a local copy
 * (for the PDF signature check).
 */
class FileHelper(
    @JvmField val context: Context,
    @JvmField val logger: GallazaInternalLoggingHandlerUseCase?,
) {
    /** The content resolver's type, else the type of the file name's extension; null if neither. */
    fun getMimeType(context: Context, uri: Uri): String? {
        context.contentResolver.getType(uri)?.let { return it }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }

    /** The size in bytes the provider reports, else the bytes read; 0 when it cannot be read. */
    fun getFileSize(uri: Uri): Long {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0)
        }
        return context.contentResolver.openInputStream(uri)?.use { input ->
            var total = 0L
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read
            }
            total
        } ?: 0L
    }

    /** Copies the picked file into the cache directory; null when it cannot be opened. */
    fun copyToFile(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("gallaza_upload", null, context.cacheDir)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
