/*
 * Fixed set of two device kinds: MOBILE_APP and MOBILE_SDK.
 */
package com.gallaza.gallazaSdk.CoreSdkInitialization.models

enum class GallazaDeviceTypeEnum {

    MOBILE_APP,
    MOBILE_SDK
}
