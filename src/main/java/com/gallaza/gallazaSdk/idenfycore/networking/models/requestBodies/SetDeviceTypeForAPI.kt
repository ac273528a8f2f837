package com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies

import P9.o_2
import androidx.annotation.Keep

/**
 * Both fields default to null when omitted.
 */
@Keep
class SetDeviceTypeForAPI(
    authToken: String? = null,
    deviceType: String? = null
) {
    @field:o_2(name = "authToken")
    var authToken: String? = authToken

    @field:o_2(name = "deviceType")
    var deviceType: String? = deviceType
}
