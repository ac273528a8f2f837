package app.license

import com.squareup.moshi.Json

/** The backend's answer to liveliness/license/mobile: the liveness vendor's licence text for this device. */
class LivenessLicense(@field:Json(name = "license") val license: String? = null)
