/*
 * Holds the English text of a backend error, which Moshi fills from the "en" key, and carries it
 * through a Parcel as one nullable string.
 */
package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * An error message as the backend sends it, by language.
 */
@Keep
class ErrorMessage(

    @field:Json(name = "en")
    var en: String? = null
) : Parcelable {

    /**
     * This is the only slot. createFromParcel reads it back with readString, so a null text comes
     * back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorMessage> {
        override fun createFromParcel(parcel: Parcel): ErrorMessage {
            return ErrorMessage(parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorMessage?> {
            return arrayOfNulls(size)
        }
    }
}
