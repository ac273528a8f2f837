/*
 * Carries the three statuses through a Parcel. The two enum verdicts travel as their names and the
 * suspicion status as a nested Parcelable, and the private constructor reads them back in that
 * order.
 */
package com.gallaza.gallazaSdk.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The identification's result handed to the host app as the "GALLAZA_IDENTIFICATION_RESULT" extra
 * with GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE.
 */
data class GallazaIdentificationResult(
    val autoIdentificationStatus: AutoIdentificationStatus,
    val manualIdentificationStatus: ManualIdentificationStatus,
    val suspectedIdentificationStatus: SuspectedIdentificationStatus,
) : Parcelable {

    /**
     * valueOf throws if a written name no longer matches a constant. The !! on the nested read
     * holds because writeToParcel never writes a null suspicion status.
     */
    private constructor(parcel: Parcel) : this(
        AutoIdentificationStatus.valueOf(parcel.readString()!!),
        ManualIdentificationStatus.valueOf(parcel.readString()!!),
        parcel.readParcelable(SuspectedIdentificationStatus::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoIdentificationStatus.name)
        parcel.writeString(manualIdentificationStatus.name)
        // writeParcelable writes the class name first, and the reader resolves it with
        // SuspectedIdentificationStatus's class loader.
        parcel.writeParcelable(suspectedIdentificationStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GallazaIdentificationResult> {
        override fun createFromParcel(parcel: Parcel): GallazaIdentificationResult {
            return GallazaIdentificationResult(parcel)
        }

        override fun newArray(size: Int): Array<GallazaIdentificationResult?> {
            return arrayOfNulls(size)
        }
    }
}
