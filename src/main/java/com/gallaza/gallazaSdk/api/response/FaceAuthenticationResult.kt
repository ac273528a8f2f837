/*
 * Carries the face authentication status through a Parcel as the enum constant's name, which the
 * private constructor turns back into the constant with valueOf.
 */
package com.gallaza.gallazaSdk.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Face authentication's result handed to the host app as the "GALLAZA_FACE_AUTHENTICATION_RESULT"
 * extra with GallazaController.GALLAZA_FACE_AUTHENTICATION_RESULT_CODE.
 */
data class FaceAuthenticationResult(
    val faceAuthenticationStatus: FaceAuthenticationStatus,
) : Parcelable {

    /**
     * valueOf throws IllegalArgumentException for a name the enum lacks, and !! throws on a null
     * slot. writeToParcel never writes null, because the status is non-null.
     */
    private constructor(parcel: Parcel) : this(FaceAuthenticationStatus.valueOf(parcel.readString()!!))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faceAuthenticationStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceAuthenticationResult> {
        override fun createFromParcel(parcel: Parcel): FaceAuthenticationResult {
            return FaceAuthenticationResult(parcel)
        }

        override fun newArray(size: Int): Array<FaceAuthenticationResult?> {
            return arrayOfNulls(size)
        }
    }
}
