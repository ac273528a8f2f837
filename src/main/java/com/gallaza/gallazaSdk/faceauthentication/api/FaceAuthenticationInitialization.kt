package com.gallaza.gallazaSdk.faceauthentication.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Starts the SDK in face authentication mode when it carries a face authentication token; the
 * default, empty token runs the identification flow. withImmediateRedirect returns to the host
 * right after the result instead of showing a result screen.
 */
class FaceAuthenticationInitialization(
    val faceAuthenticationToken: String,
    val withImmediateRedirect: Boolean = false,
    val gallazaFaceAuthUISettings: GallazaFaceAuthUISettings = GallazaFaceAuthUISettings(),
) : Parcelable {

    val isFaceAuthentication: Boolean
        get() = faceAuthenticationToken.isNotEmpty()

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(GallazaFaceAuthUISettings::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faceAuthenticationToken)
        parcel.writeByte(if (withImmediateRedirect) 1 else 0)
        parcel.writeParcelable(gallazaFaceAuthUISettings, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceAuthenticationInitialization> {
        override fun createFromParcel(parcel: Parcel): FaceAuthenticationInitialization {
            return FaceAuthenticationInitialization(parcel)
        }

        override fun newArray(size: Int): Array<FaceAuthenticationInitialization?> {
            return arrayOfNulls(size)
        }
    }
}
