/*
 * Holds the SDK configuration (auth token, UI settings, locale, logging level and SSL pinning
 * flag) and lets it pass between Android components as a Parcelable. GallazaBuilderV2 gathers
 * values through chained with* calls, and build() hands the builder to a private constructor that
 * copies them. writeToParcel and the parcel constructor must use the same field order: token, UI
 * settings, locale, then the pinning byte.
 */
package com.gallaza.gallazaSdk.api.initialization

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum
import com.gallaza.gallazaSdk.api.logging.GallazaSDKLoggingSettings
import com.gallaza.gallazaSdk.api.ui.GallazaUISettingsV2
import com.gallaza.gallazaSdk.faceauthentication.api.FaceAuthenticationInitialization

class GallazaSettingsV2 : Parcelable {
    var authToken = ""

    var gallazaUISettingsV2 = GallazaUISettingsV2()

    /**
     * Logging settings for SDK.
     */
    var gallazaSDKLoggingEnum = GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.NONE
    var faceAuthenticationInitialization = FaceAuthenticationInitialization("")

    var selectedLocale: String? = null
    var sslPinning = false

    /** The recognized document's template URL, posted when a recognition ends; not parcelled. */
    @JvmField
    val eventLiveData = MutableLiveData<Any?>()

    constructor()
    /**
     * The builder and parcel constructors both chain through this one, so the token is set before
     * their other fields are copied.
     */
    private constructor(authToken: String) : this() {
        this.authToken = authToken
    }

    /**
     * The builder has no face authentication field, so built settings keep the empty-string
     * FaceAuthenticationInitialization default.
     */
    private constructor(gallazaBuilder: GallazaBuilderV2) : this(gallazaBuilder.authToken) {
        gallazaUISettingsV2 = gallazaBuilder.gallazaUISettingsV2
        selectedLocale = gallazaBuilder.selectedLocale
        gallazaSDKLoggingEnum = gallazaBuilder.gallazaSDKLoggingEnum
        sslPinning = gallazaBuilder.sslPinning
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; the !! on the token and the UI
     * settings throws if either slot holds null.
     */
    private constructor(
        parcel: Parcel
    ) : this(parcel.readString()!!) {
        gallazaUISettingsV2 = parcel.readParcelable<GallazaUISettingsV2>(GallazaUISettingsV2::class.java.classLoader)!!
        selectedLocale = parcel.readString()
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        sslPinning = parcel.readByte() != 0.toByte()
    }

    class GallazaBuilderV2 {
        var authToken = ""
        var gallazaUISettingsV2 = GallazaUISettingsV2()

        /**
         * Logging settings for SDK.
         */
        var gallazaSDKLoggingEnum = GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.NONE

        var selectedLocale: String? = null
        var sslPinning = false

        fun withAuthToken(authToken: String): GallazaBuilderV2 {
            this.authToken = authToken
            return this
        }

        /**
         * Sets UI settings
         */
        fun withGallazaUISettingsV2(gallazaUISettingsV2: GallazaUISettingsV2): GallazaBuilderV2 {
            this.gallazaUISettingsV2 = gallazaUISettingsV2
            return this
        }

        /**
         * @param gallazaSDKLoggingEnum which is the settings for logging
         */
        fun withLogging(gallazaSDKLoggingEnum: GallazaSDKLoggingSettings.GallazaSDKLoggingEnum): GallazaBuilderV2 {
            this.gallazaSDKLoggingEnum = gallazaSDKLoggingEnum
            return this
        }

        /**
         * Enables SSL pinning
         */
        fun withSSLPinning(sslPinning: Boolean): GallazaBuilderV2 {
            this.sslPinning = sslPinning
            return this
        }

        /**
         * @param selectedLocale which is the locale used in sdk flow.
         */
        fun withSelectedLocale(selectedLocale: GallazaLocaleEnum): GallazaBuilderV2 {
            // Only the enum's locale string is kept, so a locale can only be chosen from
            // GallazaLocaleEnum.
            this.selectedLocale = selectedLocale.locale
            return this
        }

        /**
         * Each call makes a new settings object, but the builder's UI settings instance is shared
         * by reference rather than copied.
         */
        fun build(): GallazaSettingsV2 {
            return GallazaSettingsV2(this)
        }
    }

    /**
     * The logging level, face authentication settings and eventLiveData are not written, so an
     * object read back from a parcel has their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeParcelable(gallazaUISettingsV2, flags)
        parcel.writeString(selectedLocale)
        parcel.writeByte(if (sslPinning) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<GallazaSettingsV2> {
        override fun createFromParcel(parcel: Parcel): GallazaSettingsV2 {
            return GallazaSettingsV2(parcel)
        }

        override fun newArray(size: Int): Array<GallazaSettingsV2?> {
            return arrayOfNulls(size)
        }
    }
}
