package storage

import android.content.Context
import java.io.File

/** Where a session keeps its files: the app's private "gallaza" directory. */
class StorageProvider(val context: Context) {
    fun sessionDir(): File = context.getDir("gallaza", Context.MODE_PRIVATE)
}
