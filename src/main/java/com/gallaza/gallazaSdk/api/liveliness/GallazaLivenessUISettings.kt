/*
 * Carries the liveness screens' look through a Parcel. writeToParcel writes the twenty-eight Int
 * fields, then the two Boolean fields, both in declaration order as tagged values, and last the
 * nested ID check customization through its own Parcelable code. The private constructor, reached
 * through CREATOR, reads them back in exactly that order. Only the position of a value in the
 * Parcel tells one field from another, so the two methods must change together.
 */
package com.gallaza.gallazaSdk.api.liveliness

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

/**
 * The host app's look for the liveness screens. Every field is optional: a null one keeps the
 * liveness SDK's own default. Colours are colour ints, images drawable resource ids, widths, radii
 * and offsets pixels.
 *
 * Fonts are not written to a Parcel (a Typeface cannot be parcelled), so after a round trip they
 * come back null and the liveness SDK's fonts are used.
 */
class GallazaLivenessUISettings() : Parcelable {
    /** The host's FaceTec customization for dark mode (dynamic dimming); like the fonts, it is not parcelled. */
    var livenessCustomDarkUISettings: com.facetec.sdk.FaceTecCustomization? = null
    /**
     * Boxed Ints, so null can stand for "not set". Each Int field down to
     * livenessOverlayBrandingImage takes one tagged slot in the Parcel.
     */
    var livenessResultScreenForegroundColor: Int? = null
    var livenessResultScreenIndicatorColor: Int? = null
    var livenessResultScreenUploadProgressFillColor: Int? = null
    var livenessResultScreenUploadProgressTrackColor: Int? = null
    /**
     * These two are resource ids, yet they travel as plain ints like the colours around them, so
     * only their position keeps them apart.
     */
    var livenessResultScreenResultAnimationSuccessBackgroundImage: Int? = null
    var livenessResultScreenResultAnimationUnsuccessBackgroundImage: Int? = null
    var livenessCancelButtonImage: Int? = null
    var livenessFeedbackBackgroundColor: Int? = null
    var livenessFrameColor: Int? = null
    /**
     * A width in pixels. writeValue cannot tell a width from a colour, so swapping it with a
     * neighbour would pass silently and swap the values.
     */
    var livenessFrameWidth: Int? = null
    var livenessFrameBackgroundColor: Int? = null
    var livenessReadyScreenForegroundColor: Int? = null
    var livenessReadyScreenBackgroundColor: Int? = null
    var livenessReadyScreenTextBackgroundColor: Int? = null
    var livenessReadyScreenButtonBorderColor: Int? = null
    var livenessReadyScreenButtonBorderWidth: Int? = null
    var livenessReadyScreenButtonCornerRadius: Int? = null
    var livenessReadyScreenButtonBackgroundNormalColor: Int? = null
    var livenessReadyScreenButtonBackgroundHighlightedColor: Int? = null
    var livenessReadyScreenButtonBackgroundDisabledColor: Int? = null
    var livenessCameraPermissionsScreenImage: Int? = null
    var livenessRetryScreenImageBorderColor: Int? = null
    /**
     * The two oval progress colours are read back by position alone. Reordering these fields
     * without reordering the reads would swap the colours after a round trip.
     */
    var livenessIdentificationOvalProgressColor1: Int? = null
    var livenessIdentificationOvalProgressColor2: Int? = null
    var livenessIdentificationProgressStrokeWidth: Int? = null
    var livenessIdentificationProgressStrokeColor: Int? = null
    var livenessIdentificationProgressRadialOffset: Int? = null
    var livenessOverlayBrandingImage: Int? = null
    /**
     * Three states: null keeps the default, while true and false set it. writeValue tags them as
     * Booleans, so the reader casts them to Boolean?.
     */
    var livenessResultScreenShowUploadProgressBar: Boolean? = null
    var livenessReadyScreenShowBrandingImage: Boolean? = null
    var livenessResultScreenMessageFont: Typeface? = null
    var livenessFeedbackFont: Typeface? = null
    var livenessReadyScreenHeaderFont: Typeface? = null
    var livenessReadyScreenSubtextFont: Typeface? = null
    var livenessReadyScreenButtonFont: Typeface? = null
    /**
     * Never null and created empty, so writeToParcel always has an object to nest, and a new
     * settings object starts with every ID check colour unset.
     */
    var livenessIdCheckCustomization: GallazaLivenessIdCheckCustomization = GallazaLivenessIdCheckCustomization()

    /**
     * Reads in the order writeToParcel writes.
     */
    private constructor(parcel: Parcel) : this() {
        // If the order shifts, a non-null slot written as a Boolean would reach a cast to Int?
        // here and throw ClassCastException at runtime.
        livenessResultScreenForegroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessResultScreenIndicatorColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessResultScreenUploadProgressFillColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessResultScreenUploadProgressTrackColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessResultScreenResultAnimationSuccessBackgroundImage = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessResultScreenResultAnimationUnsuccessBackgroundImage = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessCancelButtonImage = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessFeedbackBackgroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessFrameColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessFrameWidth = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessFrameBackgroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenForegroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenBackgroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenTextBackgroundColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenButtonBorderColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenButtonBorderWidth = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenButtonCornerRadius = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenButtonBackgroundNormalColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenButtonBackgroundHighlightedColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessReadyScreenButtonBackgroundDisabledColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessCameraPermissionsScreenImage = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessRetryScreenImageBorderColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessIdentificationOvalProgressColor1 = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessIdentificationOvalProgressColor2 = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessIdentificationProgressStrokeWidth = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessIdentificationProgressStrokeColor = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessIdentificationProgressRadialOffset = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessOverlayBrandingImage = parcel.readValue(Int::class.java.classLoader) as Int?
        livenessResultScreenShowUploadProgressBar = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        livenessReadyScreenShowBrandingImage = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        livenessIdCheckCustomization =
            parcel.readParcelable(GallazaLivenessIdCheckCustomization::class.java.classLoader)!!
    }

    /**
     * Parcel layout: twenty-eight Ints, then two Booleans, then the nested customization.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(livenessResultScreenForegroundColor)
        parcel.writeValue(livenessResultScreenIndicatorColor)
        parcel.writeValue(livenessResultScreenUploadProgressFillColor)
        parcel.writeValue(livenessResultScreenUploadProgressTrackColor)
        parcel.writeValue(livenessResultScreenResultAnimationSuccessBackgroundImage)
        parcel.writeValue(livenessResultScreenResultAnimationUnsuccessBackgroundImage)
        parcel.writeValue(livenessCancelButtonImage)
        parcel.writeValue(livenessFeedbackBackgroundColor)
        parcel.writeValue(livenessFrameColor)
        parcel.writeValue(livenessFrameWidth)
        parcel.writeValue(livenessFrameBackgroundColor)
        parcel.writeValue(livenessReadyScreenForegroundColor)
        parcel.writeValue(livenessReadyScreenBackgroundColor)
        parcel.writeValue(livenessReadyScreenTextBackgroundColor)
        parcel.writeValue(livenessReadyScreenButtonBorderColor)
        parcel.writeValue(livenessReadyScreenButtonBorderWidth)
        parcel.writeValue(livenessReadyScreenButtonCornerRadius)
        parcel.writeValue(livenessReadyScreenButtonBackgroundNormalColor)
        parcel.writeValue(livenessReadyScreenButtonBackgroundHighlightedColor)
        parcel.writeValue(livenessReadyScreenButtonBackgroundDisabledColor)
        parcel.writeValue(livenessCameraPermissionsScreenImage)
        parcel.writeValue(livenessRetryScreenImageBorderColor)
        parcel.writeValue(livenessIdentificationOvalProgressColor1)
        parcel.writeValue(livenessIdentificationOvalProgressColor2)
        parcel.writeValue(livenessIdentificationProgressStrokeWidth)
        parcel.writeValue(livenessIdentificationProgressStrokeColor)
        parcel.writeValue(livenessIdentificationProgressRadialOffset)
        parcel.writeValue(livenessOverlayBrandingImage)
        // The Booleans come after every Int, matching where the constructor reads them.
        parcel.writeValue(livenessResultScreenShowUploadProgressBar)
        parcel.writeValue(livenessReadyScreenShowBrandingImage)
        // writeParcelable writes the nested class name and then its fields. The constructor's
        // readParcelable resolves it with that class's loader, and its !! holds because this field
        // is never null when written.
        parcel.writeParcelable(livenessIdCheckCustomization, flags)
    }

    /**
     * 0 because the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<GallazaLivenessUISettings> {
        override fun createFromParcel(parcel: Parcel): GallazaLivenessUISettings {
            return GallazaLivenessUISettings(parcel)
        }

        /**
         * The array starts filled with null; the Parcel code then fills it in.
         */
        override fun newArray(size: Int): Array<GallazaLivenessUISettings?> {
            return arrayOfNulls(size)
        }
    }
}
