/*
 * Carries the two face authentication UI switches inside FaceAuthenticationInitialization's
 * parcel, one byte per flag. The private Parcel constructor reads the bytes in the order
 * writeToParcel writes them.
 */
package com.gallaza.gallazaSdk.faceauthentication.api

import android.os.Parcel
import android.os.Parcelable

/**
 * UI options of face authentication: skipOnBoardingView goes straight to the camera,
 * isLanguageSelectionNeeded shows the language choice.
 */
class GallazaFaceAuthUISettings(
    val skipOnBoardingView: Boolean = false,
    val isLanguageSelectionNeeded: Boolean = false,
) : Parcelable {

    /**
     * Reads skipOnBoardingView first, then isLanguageSelectionNeeded; any nonzero byte counts as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    )

    /**
     * Swapping these two writes without swapping the reads would exchange the flags on the other
     * side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (skipOnBoardingView) 1 else 0)
        parcel.writeByte(if (isLanguageSelectionNeeded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GallazaFaceAuthUISettings> {
        override fun createFromParcel(parcel: Parcel): GallazaFaceAuthUISettings {
            return GallazaFaceAuthUISettings(parcel)
        }

        override fun newArray(size: Int): Array<GallazaFaceAuthUISettings?> {
            return arrayOfNulls(size)
        }
    }
}
