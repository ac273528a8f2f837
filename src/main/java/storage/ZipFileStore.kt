package storage

import java.io.File

/** The recorded-session zip files by key (app.config.ConfigSyncHandler.readZipAsBase64 reads them). */
class ZipFileStore {
    @JvmField val files: MutableMap<String?, File> = LinkedHashMap()
}
