/*
 * Keeps the run's automatic, manual and suspected statuses together and makes them Parcelable. The
 * two enum statuses travel as their constant names and the suspicion status as a nested
 * Parcelable, and they are read back in the same order.
 */
package com.gallaza.gallazaSdk.identificationresults.data.models

import android.os.Parcel
import android.os.Parcelable
import com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus
import com.gallaza.gallazaSdk.api.response.SuspectedIdentificationStatus

/**
 * The identification's result as the SDK keeps it during a run (and in the saved state). A new run
 * starts unverified, without manual review and unsuspected.
 */
data class InternalGallazaIdentificationResult(
    val autoIdentificationStatus: AutoIdentificationStatus = AutoIdentificationStatus.UNVERIFIED,
    val manualIdentificationStatus: InternalManualIdentificationStatus = InternalManualIdentificationStatus.INACTIVE,
    val suspectedIdentificationStatus: SuspectedIdentificationStatus = SuspectedIdentificationStatus(false, false),
) : Parcelable {

    /**
     * valueOf throws if a stored name matches no constant of its enum, and the !! calls fail if a
     * string or the nested parcelable comes back null. writeToParcel writes non-null values in
     * this same order.
     */
    private constructor(parcel: Parcel) : this(
        AutoIdentificationStatus.valueOf(parcel.readString()!!),
        InternalManualIdentificationStatus.valueOf(parcel.readString()!!),
        parcel.readParcelable(SuspectedIdentificationStatus::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoIdentificationStatus.name)
        parcel.writeString(manualIdentificationStatus.name)
        // Writes the nested status together with its class name, which readParcelable resolves
        // through SuspectedIdentificationStatus's class loader.
        parcel.writeParcelable(suspectedIdentificationStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternalGallazaIdentificationResult> {
        override fun createFromParcel(parcel: Parcel): InternalGallazaIdentificationResult {
            return InternalGallazaIdentificationResult(parcel)
        }

        override fun newArray(size: Int): Array<InternalGallazaIdentificationResult?> {
            return arrayOfNulls(size)
        }
    }
}
