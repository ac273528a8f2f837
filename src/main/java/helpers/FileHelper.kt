package helpers

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import java.io.File

/** Reads picked files (content Uris): their MIME type, size, and a copy in the app's cache. */
class FileHelper(val context: Context, val logger: GallazaInternalLoggingHandlerUseCase?) {
    fun getMimeType(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)

    /** The size in bytes from the provider, or -1 when it does not tell. */
    fun getFileSize(uri: Uri): Long {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0)
            }
        }
        return -1L
    }

    /** The file's content copied to the cache directory; null when it can't be opened. */
    fun copyToFile(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "picked_upload")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
