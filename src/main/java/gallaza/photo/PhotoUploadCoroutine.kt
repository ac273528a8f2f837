/*
 * Uploads one photo. The bitmap is encoded to Base64 on the IO dispatcher, then a StreamPost is
 * built with the auth token from settings and a mapped skip flag. It is sent through one of two
 * endpoints, chosen by useUploadEndpoint. The request runs on the RxJava IO scheduler, its outcome
 * is observed on the Android main thread, and it is delivered to PhotoUploadCallback or
 * PhotoUploadErrorCallback with kind 0 for the upload branch and kind 1 for the stream branch.
 * Each observer is added to the shared disposables container. run suspends only until encoding
 * finishes; the network result arrives later through the callbacks.
 */
package gallaza.photo

import android.graphics.Bitmap
import callbacks.ActionCallback
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.StreamPost
import com.ixrevan.sentry.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import io.reactivex.android.schedulers.AndroidSchedulers
import network.RequestAdapters
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class PhotoUploadCoroutine(
    private val handler: PhotoUploadContext,
    private val photoId: String,
    private val useUploadEndpoint: Boolean,
    private val skipAnalysis: SkipAnalysisEnum,
    private val firstStreamField: String?,
    private val secondStreamField: String,
    private val bitmap: Bitmap
) {
    suspend fun run(scope: CoroutineScope) {
        // async followed at once by await moves JPEG compression off the caller's dispatcher and
        // suspends until the string is ready; a recycled bitmap yields an empty string, which is
        // still sent.
        val encodedData = scope.async(Dispatchers.IO) {
            EncodeBitmapCoroutine(handler, bitmap).encode()
        }.await()

        if (useUploadEndpoint) {
            // The cast assumes the holder contains GallazaSettingsV2; any other value throws
            // ClassCastException.
            val authToken = (handler.dependencies.settingsHolder.value as GallazaSettingsV2).authToken
            // Maps the three-valued enum to a nullable Boolean: NotSkip sends false, Skip sends
            // true, and Success sends null.
            val skipPost = when (skipAnalysis) {
                SkipAnalysisEnum.NotSkip -> false
                SkipAnalysisEnum.Skip -> true
                SkipAnalysisEnum.Success -> null
            }
            // The upload branch passes null for both stream fields, unlike the stream branch
            // below.
            val requestPost = StreamPost(authToken, encodedData, photoId, skipPost, null, null)
            val eventType = GallazaLoggingTypeEnum.NETWORKREQEUST
            handler.dependencies.logger.logEvent(eventType.getTag(), "started - storage/store/upload-v3")

            // subscribeOn puts the network call on the IO scheduler, and observeOn below moves
            // delivery of the result to the main thread.
            val request = RequestAdapters.adapt(
                handler.dependencies.apiService.streamUploadPhotoNewObservable(requestPost), false
            ).subscribeOn(Schedulers.io())
            val mainScheduler = AndroidSchedulers.mainThread()
            // The first consumer receives the success value and the second receives the error;
            // both wrap callbacks built with kind 0 so they take the upload-v3 path.
            val observer = ConsumerSingleObserver(
                ActionCallback(
                    PhotoUploadCallback(
                        handler.dependencies, encodedData, photoId, skipAnalysis, 0
                    ), 27
                ),
                ActionCallback(
                    PhotoUploadErrorCallback(
                        handler.dependencies, 0
                    ), 28
                )
            )
            // A NullPointerException propagates unchanged; any other throwable is passed to h_2.j
            // and the value it returns is thrown.
            try {
                request.observeOn(mainScheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw h_2.j(e, "subscribeActual failed", e)
            }
            // The observer is registered only after subscribing succeeds; if subscribe throws, it is
            // never added.
            handler.dependencies.disposables.add(observer)
        } else {
            val authToken = (handler.dependencies.settingsHolder.value as GallazaSettingsV2).authToken
            val skipPost = when (skipAnalysis) {
                SkipAnalysisEnum.NotSkip -> false
                SkipAnalysisEnum.Skip -> true
                SkipAnalysisEnum.Success -> null
            }
            // A null firstStreamField is sent as an empty string, while secondStreamField is
            // non-null by type and passed through as is.
            val requestPost = StreamPost(authToken, encodedData, photoId, skipPost, firstStreamField ?: "", secondStreamField)
            val eventType = GallazaLoggingTypeEnum.NETWORKREQEUST
            handler.dependencies.logger.logEvent(eventType.getTag(), "started - storage/store/stream-v3")

            val request = RequestAdapters.adapt(
                handler.dependencies.apiService.streamPhotoNewObservable(requestPost), false
            ).subscribeOn(Schedulers.io())
            val mainScheduler = AndroidSchedulers.mainThread()
            // Unlike the upload branch, the error consumer is wrapped in ErrorCallbackAdapter
            // rather than ActionCallback; both callbacks use kind 1 to select the stream-v3
            // handling.
            val observer = ConsumerSingleObserver(
                ActionCallback(
                    PhotoUploadCallback(
                        handler.dependencies, encodedData, photoId, skipAnalysis, 1
                    ), 29
                ),
                ErrorCallbackAdapter(
                    PhotoUploadErrorCallback(
                        handler.dependencies, 1
                    ), 0
                )
            )
            try {
                request.observeOn(mainScheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw h_2.j(e, "subscribeActual failed", e)
            }
            handler.dependencies.disposables.add(observer)
        }
    }
}
