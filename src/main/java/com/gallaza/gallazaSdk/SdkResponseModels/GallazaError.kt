package com.gallaza.gallazaSdk.SdkResponseModels

import android.os.Parcel
import android.os.Parcelable

/**
 * An error on its way to the activity's error dialog: the backend's (or a screen's) error
 * response, whether the flow ends without waiting for a result, and the retry delay it sets
 * (0 keeps the previous delay). The activity keeps it in its saved state, hence Parcelable.
 */
class GallazaError @JvmOverloads constructor(
        val gallazaErrorResponse: GallazaErrorResponse,
        val terminateWithoutWaitingResult: Boolean = false,
        val seconds: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /** createFromParcel reads the fields back in this same order. */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        gallazaErrorResponse.writeToParcel(parcel, i)
        parcel.writeInt(if (terminateWithoutWaitingResult) 1 else 0)
        parcel.writeInt(seconds)
    }

    companion object CREATOR : Parcelable.Creator<GallazaError> {
        override fun createFromParcel(parcel: Parcel): GallazaError {
            return GallazaError(GallazaErrorResponse.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<GallazaError?> {
            return arrayOfNulls(size)
        }
    }
}
