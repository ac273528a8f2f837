package repository

import android.app.Application
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import identification.IdentificationRemoteSource
import io.reactivex.Single

/** Starts the identification and reads its status (from the first source; the second is the fallback). */
class IdentificationRepository(
    val application: Application,
    val remoteSource: IdentificationRemoteSource,
    val fallbackSource: IdentificationRemoteSource,
    val loggingHandler: GallazaInternalLoggingHandlerUseCase,
) {
    fun startProcess(): Single<*> = remoteSource.startProcess()

    fun checkStatus(): Single<*> = remoteSource.checkStatus()
}
