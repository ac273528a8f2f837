/*
 * Callback steps for reporting SDK versions after the platform is set. Kind 0 builds an
 * SdkVersionModel from the session auth token, the SDK version and flavor, a device description
 * and library versions. It then sends that model with setSdkVersion on the io scheduler through
 * RequestAssembly.assemble and returns the result. Kind 1 logs that the request finished. Every
 * other kind logs the Throwable's message, stack trace and string form as an error event.
 */
package cybedex

import io.reactivex.schedulers.Schedulers

import android.os.Build
import com.facetec.sdk.FaceTecSDK
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.versioning.SdkVersionManager
import com.gallaza.gallazaSdk.core.domain.models.SdkVersionModel
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.SetDeviceTypeForAPI
import kotlin.jvm.internal.Lambda
import android.util.Log

class SetSdkVersionAction(
    val owner: SdkVersionFlow,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    // kind selects the step this callback performs
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The platform response is only type-checked here; its contents are not used.
            p1 as SetDeviceTypeForAPI
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "finished - set/platform"
            )

            // Auth token, logger and api all come from payloadBuilder, not from owner directly.
            val builder = owner.payloadBuilder
            val flavor = SdkVersionManager.getVersionAndFlavor()
            // Only the FaceTec version is read at runtime; the IDLive version is a fixed literal
            // in the string.
            val libraryVersions = "FaceTec: ${FaceTecSDK.version()} IDLive: 1.4.0"
            // Produces text such as "Android <release>, <manufacturer> <model>".
            val androidVersion = "Android ${Build.VERSION.RELEASE}," +
                " ${Build.MANUFACTURER} ${Build.MODEL}"
            // The arguments are positional, so swapping any two strings would send them in the
            // wrong fields.
            val model = SdkVersionModel(
                builder.sessionStore.authToken,
                flavor,
                androidVersion,
                libraryVersions
            )
            builder.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "started - set-sdk-versions"
            )
            val apiObservable = builder.api.setSdkVersion(model)
            helpers.RequestAssembly.assemble(apiObservable.subscribeOn(Schedulers.io()), false)
        }
        1 -> {
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                "finished - set-sdk-versions"
            )
            Unit
        }
        else -> {
            val error = p1 as Throwable
            owner.logger.logEvent(
                GallazaLoggingTypeEnum.ERROREVENT.tag,
                "errorMessage:" + error.message +
                    ", errorStackTrace:" + Log.getStackTraceString(error) +
                    ", errorToString: " + error,
                error
            )
            Unit
        }
    }
}
