/*
 * Carries the ID check's colour settings through a Parcel. writeToParcel writes the seven colour
 * fields in declaration order as tagged values, and the CREATOR's private constructor reads them
 * back in that order, so an unset colour comes back null. The three font fields get no slot, so a
 * rebuilt copy always has them at null.
 */
package com.gallaza.gallazaSdk.api.liveliness

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

/**
 * The host app's look for the liveness ID check (document scan and OCR confirmation) screens.
 * A null field keeps the liveness SDK's default. Fonts are not parcelled, as in
 * GallazaLivenessUISettings.
 */
class GallazaLivenessIdCheckCustomization() : Parcelable {
    var buttonBackgroundNormalColor: Int? = null
    var buttonBackgroundHighlightColor: Int? = null
    var captureScreenTextBackgroundColor: Int? = null
    var reviewScreenTextBackgroundColor: Int? = null
    var captureFrameStrokeColor: Int? = null
    var mainHeaderColor: Int? = null
    var mainHeaderDividerColor: Int? = null
    /**
     * These three are kept only on the object in memory; a copy read from a Parcel drops them.
     */
    var headerFont: Typeface? = null
    var subtextFont: Typeface? = null
    var buttonFont: Typeface? = null

    /**
     * Each readValue must match one writeValue in writeToParcel at the same position. A new colour
     * has to be added at the same place in both.
     */
    private constructor(parcel: Parcel) : this() {
        buttonBackgroundNormalColor = parcel.readValue(Int::class.java.classLoader) as Int?
        buttonBackgroundHighlightColor = parcel.readValue(Int::class.java.classLoader) as Int?
        captureScreenTextBackgroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        reviewScreenTextBackgroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        captureFrameStrokeColor = parcel.readValue(Int::class.java.classLoader) as Int?
        mainHeaderColor = parcel.readValue(Int::class.java.classLoader) as Int?
        mainHeaderDividerColor = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * writeValue puts a type tag before each Int, or a null tag alone, which is what lets the
     * reader return null for an unset colour.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(buttonBackgroundNormalColor)
        parcel.writeValue(buttonBackgroundHighlightColor)
        parcel.writeValue(captureScreenTextBackgroundColor)
        parcel.writeValue(reviewScreenTextBackgroundColor)
        parcel.writeValue(captureFrameStrokeColor)
        parcel.writeValue(mainHeaderColor)
        parcel.writeValue(mainHeaderDividerColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * readParcelable in GallazaLivenessUISettings' Parcel constructor finds this CREATOR and
     * rebuilds the nested customization through it.
     */
    companion object CREATOR : Parcelable.Creator<GallazaLivenessIdCheckCustomization> {
        override fun createFromParcel(parcel: Parcel): GallazaLivenessIdCheckCustomization {
            return GallazaLivenessIdCheckCustomization(parcel)
        }

        override fun newArray(size: Int): Array<GallazaLivenessIdCheckCustomization?> {
            return arrayOfNulls(size)
        }
    }
}
