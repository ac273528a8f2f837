/*
 * Holds an error message and identifier that Moshi fills from the JSON keys "message" and
 * "identifier", and carries them between Android components as a Parcelable. Both values are
 * nullable, and writeToParcel and the Parcel constructor must agree on field order.
 */
package com.gallaza.gallazaSdk.idenfycore.internal.sdkResponses

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class GallazaErrorResponse() : Parcelable {
    @field:Json(name = "message")
    private var message: String? = null

    @field:Json(name = "identifier")
    private var identifier: String? = null

    override fun toString(): String {
        return "GallazaErrorResponse{" +
                "message='" + this.message + '\''.toString() +
                ", identifier='" + this.identifier + '\''.toString() +
                '}'
    }

    fun getMessage(): String? {
        return this.message
    }

    fun getIdentifier(): String? {
        return this.identifier
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setIdentifier(identifier: String?) {
        this.identifier = identifier
    }

    /**
     * Writes message before identifier. The Parcel constructor reads them back in that same order,
     * so reordering either side silently swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.message)
        parcel.writeString(this.identifier)
    }

    constructor(parcel: Parcel) : this() {
        parcel.run {
            this@GallazaErrorResponse.message = parcel.readString()
            this@GallazaErrorResponse.identifier = parcel.readString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it. newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<GallazaErrorResponse> {
        override fun createFromParcel(parcel: Parcel): GallazaErrorResponse {
            return GallazaErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<GallazaErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
