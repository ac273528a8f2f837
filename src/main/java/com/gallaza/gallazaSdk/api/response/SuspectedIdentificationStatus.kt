/*
 * Carries the two suspicion flags and their combined value through a Parcel, one byte each, in
 * declaration order.
 */
package com.gallaza.gallazaSdk.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether the automatic check or the manual review suspected the identification. isSuspected is
 * true when either did, unless it is given.
 */
data class SuspectedIdentificationStatus(
    val autoSuspected: Boolean,
    val manualSuspected: Boolean,
    val isSuspected: Boolean = autoSuspected || manualSuspected,
) : Parcelable {

    /**
     * isSuspected is read from the Parcel, not recomputed. A value that was given explicitly, such
     * as autoSuspected false, manualSuspected false and isSuspected true, therefore survives the
     * round trip unchanged.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    )

    /**
     * Each flag is one byte, 1 for true and 0 for false, and the reader takes any non-zero byte as
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (autoSuspected) 1 else 0)
        parcel.writeByte(if (manualSuspected) 1 else 0)
        parcel.writeByte(if (isSuspected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuspectedIdentificationStatus> {
        override fun createFromParcel(parcel: Parcel): SuspectedIdentificationStatus {
            return SuspectedIdentificationStatus(parcel)
        }

        override fun newArray(size: Int): Array<SuspectedIdentificationStatus?> {
            return arrayOfNulls(size)
        }
    }
}
