/*
 * Carries a backend error's identifier and message, read from JSON under those key names through a
 * generated Moshi adapter. Both nullable strings go into a Parcel with identifier first and are
 * read back in that same order.
 */
package com.gallaza.gallazaSdk.SdkResponseModels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a standard error message coming from backend response
 */
@JsonClass(generateAdapter = true)
class GallazaErrorResponse(
        @field:Json(name = "identifier") var identifier: String? = null,

        @field:Json(name = "message") var message: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so missing fields
     * round-trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(identifier)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<GallazaErrorResponse> {
        override fun createFromParcel(parcel: Parcel): GallazaErrorResponse {
            return GallazaErrorResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GallazaErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
