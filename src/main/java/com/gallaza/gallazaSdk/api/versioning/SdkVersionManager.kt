/*
 * Formats flavor and version as, for example, "Android MOBILE_SDK 8.5.2"; both fields stay mutable
 * at runtime.
 */
package com.gallaza.gallazaSdk.api.versioning

object SdkVersionManager {
    var version = "8.5.2"
    var flavor = "MOBILE_SDK"

    fun getVersionAndFlavor(): String = "Android $flavor $version"
}
