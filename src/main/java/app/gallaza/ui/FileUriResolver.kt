package app.gallaza.ui

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * Turns a picked document's content Uri into a file the upload can read: the content is copied
 * into the app's cache ("questionnaire" folder) and that file's path is returned. A Uri that
 * cannot be opened gives null.
 */
class FileUriResolver(private val context: Context) {
    fun resolve(uri: Uri): String? {
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        val folder = File(context.cacheDir, "questionnaire").apply { mkdirs() }
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "document"
        val file = File(folder, System.currentTimeMillis().toString() + "_" + name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
