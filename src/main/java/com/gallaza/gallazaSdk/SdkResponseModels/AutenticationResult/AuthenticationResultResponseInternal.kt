/*
 * Carries one authentication result through a Parcel. writeToParcel writes the fifteen fields in
 * declaration order, and the CREATOR hands the Parcel to the private constructor, which reads them
 * back in that order. Nullable Booleans travel as tagged values, so null survives the trip, while
 * the non-null manual-review flag travels as a single byte. The nested error message and retake
 * steps go through their own Parcelable code.
 */
package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import android.os.Parcel
import android.os.Parcelable

/**
 * The SDK's form of AuthenticationResultResponseInternalDTO (same fields, with the retake steps as
 * RetakeSteps; a missing willBeManuallyReviewed is false). It is kept in the main activity's saved
 * state, so it is Parcelable.
 */
class AuthenticationResultResponseInternal(
    var processingStatus: String? = null,
    var attemptsLeft: String? = null,
    var documentSupported: Boolean? = null,
    var identificationStatus: String? = null,
    var countryMatch: Boolean? = null,
    var errorMessage: ErrorMessage? = null,
    var mrzFound: Boolean? = null,
    var retakeSteps: RetakeSteps? = null,
    var zoomLiveliness: Boolean? = null,
    var manualReviewed: Boolean? = null,
    var manualApproved: Boolean? = null,
    var willBeManuallyReviewed: Boolean = false,
    var nfcRetry: Boolean? = null,
    var nfcFailed: Boolean? = null,
    var urjanetStatus: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes.
     */
    private constructor(parcel: Parcel) : this() {
        // readString gives back null when null was written, so an absent status stays absent
        // rather than becoming an empty string.
        processingStatus = parcel.readString()
        attemptsLeft = parcel.readString()
        // readValue reads the type tag that writeValue put in front of the Boolean, or a lone null
        // tag, so a missing documentSupported comes back null and not false.
        documentSupported = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        identificationStatus = parcel.readString()
        countryMatch = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        errorMessage = parcel.readParcelable(ErrorMessage::class.java.classLoader)
        // mrzFound follows the nested error message, so the slot is only right if ErrorMessage
        // reads exactly what it wrote.
        mrzFound = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        retakeSteps = parcel.readParcelable(RetakeSteps::class.java.classLoader)
        zoomLiveliness = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        manualReviewed = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        manualApproved = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        willBeManuallyReviewed = parcel.readByte() != 0.toByte()
        // The flag before this line was written with writeByte and must be read with readByte; a
        // readValue there would shift every field after it.
        nfcRetry = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        nfcFailed = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        urjanetStatus = parcel.readString()
    }

    /**
     * The write order is the Parcel layout. Any field added, moved or retyped here must change the
     * same way in the private constructor, or each later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processingStatus)
        parcel.writeString(attemptsLeft)
        parcel.writeValue(documentSupported)
        parcel.writeString(identificationStatus)
        parcel.writeValue(countryMatch)
        // writeParcelable writes the class name and then the object, or only a null marker, so
        // readParcelable can rebuild the message or return null.
        parcel.writeParcelable(errorMessage, flags)
        parcel.writeValue(mrzFound)
        parcel.writeParcelable(retakeSteps, flags)
        parcel.writeValue(zoomLiveliness)
        parcel.writeValue(manualReviewed)
        parcel.writeValue(manualApproved)
        // A single byte is enough because this flag is never null: true is 1, false is 0, and the
        // reader takes any non-zero byte as true.
        parcel.writeByte(if (willBeManuallyReviewed) 1 else 0)
        parcel.writeValue(nfcRetry)
        parcel.writeValue(nfcFailed)
        parcel.writeString(urjanetStatus)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcel code
     * looks up by reflection.
     */
    companion object CREATOR : Parcelable.Creator<AuthenticationResultResponseInternal> {
        override fun createFromParcel(parcel: Parcel): AuthenticationResultResponseInternal {
            return AuthenticationResultResponseInternal(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationResultResponseInternal?> {
            return arrayOfNulls(size)
        }
    }
}
