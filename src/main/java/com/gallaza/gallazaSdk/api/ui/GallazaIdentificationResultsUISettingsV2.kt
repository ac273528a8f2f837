package com.gallaza.gallazaSdk.api.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * UI settings of the identification results screens, carried inside GallazaUISettingsV2. It has no
 * options of its own yet, so it writes nothing to a Parcel and every instance reads back the same.
 */
class GallazaIdentificationResultsUISettingsV2() : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    private constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GallazaIdentificationResultsUISettingsV2> {
        override fun createFromParcel(parcel: Parcel): GallazaIdentificationResultsUISettingsV2 {
            return GallazaIdentificationResultsUISettingsV2(parcel)
        }

        override fun newArray(size: Int): Array<GallazaIdentificationResultsUISettingsV2?> {
            return arrayOfNulls(size)
        }
    }
}
