/*
 * Request body that pairs an auth token with a device type string. Both are mutable and are
 * serialized by Moshi under their own names.
 */
package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
class SetDeviceTypeForAPI(
    authToken: String? = null,
    deviceType: String? = null
) {
    @field:Json(name = "authToken")
    var authToken: String? = authToken

    @field:Json(name = "deviceType")
    var deviceType: String? = deviceType
}
