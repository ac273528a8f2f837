/*
 * Holds the SDK's UI options as a Parcelable so they can cross component boundaries. Values start
 * at the defaults declared on the fields. They change through GallazaUIBuilderV2, whose build()
 * passes the builder to a private constructor that copies each field, or through direct assignment
 * to the public vars. writeToParcel and the Parcel constructor work as a pair: they must handle
 * the same ten values in the same order and encoding. Otherwise every later read lands on the
 * wrong bytes and either throws or yields wrong values. CREATOR is the entry point Android uses to
 * rebuild an instance from a Parcel.
 */
package com.gallaza.gallazaSdk.api.ui

import android.os.Parcel
import android.os.Parcelable

import com.gallaza.gallazaSdk.api.liveliness.GallazaLivenessUISettings
import com.gallaza.gallazaSdk.api.models.DocumentCameraFrameVisibility
import com.gallaza.gallazaSdk.api.models.GallazaDocumentSelectionTypeEnum
import com.gallaza.gallazaSdk.api.models.GallazaOnBoardingViewTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.GallazaInstructionsType

import liveness.LivenessSettings

/**
 * UI settings handed to the SDK. They are Parcelable so they can travel inside an Intent or
 * Bundle. Defaults match GallazaUIBuilderV2.
 */
class GallazaUISettingsV2() : Parcelable {

    /**
     * Android finds the creator through a static field named CREATOR, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<GallazaUISettingsV2> {

        override fun createFromParcel(parcel: Parcel): GallazaUISettingsV2 {
            return GallazaUISettingsV2(parcel)
        }

        override fun newArray(size: Int): Array<GallazaUISettingsV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null means the option was never set; writeToParcel keeps it distinct from false through the
     * three-value byte.
     */
    var isAdditionalSupportEnabled: Boolean? = null
    var skipInternalPrivacyPolicyView: Boolean? = null
    var gallazaOnBoardingViewTypeEnum: GallazaOnBoardingViewTypeEnum =
        GallazaOnBoardingViewTypeEnum.MULTIPLE_STATIC
    var isLanguageSelectionNeeded: Boolean = true
    var gallazaInstructionsType: GallazaInstructionsType = GallazaInstructionsType.NONE
    var gallazaLivenessSettings: LivenessSettings = LivenessSettings(false, false, false)
    var gallazaIdentificationResultsUISettingsV2 = GallazaIdentificationResultsUISettingsV2()
    var gallazaLivenessUISettingsV2: GallazaLivenessUISettings? = null
    var gallazaDocumentSelectionType: GallazaDocumentSelectionTypeEnum =
        GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_CONTINUE_BUTTON
    var documentFrameVisibility: DocumentCameraFrameVisibility? = null

    /**
     * Reads in exactly the order writeToParcel writes, which is not the property declaration
     * order; skipInternalPrivacyPolicyView, for instance, comes ninth here.
     */
    constructor(parcel: Parcel) : this() {
        // Decodes the three-value byte: 0 becomes null through takeIf, 1 becomes true, and 2 (or
        // any other non-zero value) becomes false.
        isAdditionalSupportEnabled = parcel.readByte().takeIf { it.toInt() != 0 }?.let { it.toInt() == 1 }
        // valueOf throws IllegalArgumentException if the stored name no longer matches a constant,
        // and !! throws if the string is null.
        gallazaOnBoardingViewTypeEnum =
            GallazaOnBoardingViewTypeEnum.valueOf(parcel.readString()!!)
        // Plain two-value boolean: any non-zero byte reads as true, matching the 1 or 0 written.
        isLanguageSelectionNeeded = parcel.readByte().toInt() != 0
        gallazaInstructionsType = GallazaInstructionsType.valueOf(parcel.readString()!!)
        // May be null: writeParcelable stores a null marker for a null value, and readParcelable
        // returns null for it.
        gallazaLivenessUISettingsV2 = parcel.readParcelable(
            GallazaLivenessUISettings::class.java.classLoader
        )
        // The property is non-nullable, so writeToParcel never stores null here; a parcel holding
        // null at this position makes !! throw.
        gallazaLivenessSettings = parcel.readParcelable(LivenessSettings::class.java.classLoader)!!
        gallazaIdentificationResultsUISettingsV2 = parcel.readParcelable(
            GallazaIdentificationResultsUISettingsV2::class.java.classLoader,
        )!!
        gallazaDocumentSelectionType =
            GallazaDocumentSelectionTypeEnum.valueOf(parcel.readString()!!)
        skipInternalPrivacyPolicyView = parcel.readByte().takeIf { it.toInt() != 0 }?.let { it.toInt() == 1 }
        documentFrameVisibility =
            parcel.readParcelable(DocumentCameraFrameVisibility::class.java.classLoader)
    }

    /**
     * Assigns each builder field to this instance; object-typed values such as the liveness and
     * results settings are the same references, not copies.
     */
    private constructor(gallazaBuilder: GallazaUIBuilderV2) : this() {
        gallazaOnBoardingViewTypeEnum = gallazaBuilder.gallazaOnBoardingViewTypeEnum
        isLanguageSelectionNeeded = gallazaBuilder.isLanguageSelectionNeeded
        gallazaInstructionsType = gallazaBuilder.gallazaInstructionsType
        gallazaLivenessUISettingsV2 = gallazaBuilder.gallazaLivenessUISettingsV2
        gallazaLivenessSettings = gallazaBuilder.gallazaLivenessSettings
        gallazaIdentificationResultsUISettingsV2 =
            gallazaBuilder.gallazaIdentificationResultsUISettingsV2
        isAdditionalSupportEnabled = gallazaBuilder.isAdditionalSupportEnabled
        gallazaDocumentSelectionType = gallazaBuilder.gallazaDocumentSelectionType
        skipInternalPrivacyPolicyView = gallazaBuilder.skipInternalPrivacyPolicyView
        documentFrameVisibility = gallazaBuilder.documentFrameVisibility
    }

    /**
     * The sequence of writes below defines the parcel format that the Parcel constructor reads
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable booleans are written as 0 = null, 1 = true, 2 = false
        parcel.writeByte(
            when (isAdditionalSupportEnabled) {
                null -> 0
                true -> 1
                false -> 2
            }
        )
        // Enums travel by constant name, not ordinal, so reordering constants is harmless but
        // renaming one breaks reading older parcels.
        parcel.writeString(gallazaOnBoardingViewTypeEnum.name)
        parcel.writeByte(if (isLanguageSelectionNeeded) 1 else 0)
        parcel.writeString(gallazaInstructionsType.name)
        parcel.writeParcelable(gallazaLivenessUISettingsV2, flags)
        parcel.writeParcelable(gallazaLivenessSettings, flags)
        parcel.writeParcelable(gallazaIdentificationResultsUISettingsV2, flags)
        parcel.writeString(gallazaDocumentSelectionType.name)
        parcel.writeByte(
            when (skipInternalPrivacyPolicyView) {
                null -> 0
                true -> 1
                false -> 2
            }
        )
        // Written last; a null value round-trips as null.
        parcel.writeParcelable(documentFrameVisibility, flags)
    }

    /**
     * Reports no special content flags for this object's flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mutable builder with the same defaults as GallazaUISettingsV2; each with* call returns this
     * for chaining.
     */
    class GallazaUIBuilderV2 {

        /**
         * These defaults repeat those on GallazaUISettingsV2; changing one side alone makes
         * build() and the no-arg constructor start from different values.
         */
        var isAdditionalSupportEnabled: Boolean? = null
        var skipInternalPrivacyPolicyView: Boolean? = null
        var gallazaOnBoardingViewTypeEnum: GallazaOnBoardingViewTypeEnum =
            GallazaOnBoardingViewTypeEnum.MULTIPLE_STATIC
        var isLanguageSelectionNeeded: Boolean = true
        var gallazaInstructionsType: GallazaInstructionsType = GallazaInstructionsType.NONE
        var gallazaLivenessSettings: LivenessSettings = LivenessSettings(false, false, false)
        var gallazaIdentificationResultsUISettingsV2: GallazaIdentificationResultsUISettingsV2 =
            GallazaIdentificationResultsUISettingsV2()
        var gallazaLivenessUISettingsV2: GallazaLivenessUISettings? = null
        var gallazaDocumentSelectionType: GallazaDocumentSelectionTypeEnum =
            GallazaDocumentSelectionTypeEnum.NAVIGATE_ON_CONTINUE_BUTTON
        var documentFrameVisibility: DocumentCameraFrameVisibility? = null

        /**
         * Each call returns a new settings object from the builder's current values, so the
         * builder can be changed and built again.
         */
        fun build(): GallazaUISettingsV2 = GallazaUISettingsV2(this)

        /**
         * Once called, the value leaves its null default, and the parcel stores 1 or 2 for it
         * instead of 0.
         */
        fun withAdditionalSupportView(isAdditionalSupportEnabled: Boolean): GallazaUIBuilderV2 {
            this.isAdditionalSupportEnabled = isAdditionalSupportEnabled

            return this
        }

        /**
         * Sets gallazaOnBoardingViewTypeEnum, the second value written to the parcel.
         */
        fun withConfirmationView(gallazaOnBoardingViewTypeEnum: GallazaOnBoardingViewTypeEnum): GallazaUIBuilderV2 {
            this.gallazaOnBoardingViewTypeEnum = gallazaOnBoardingViewTypeEnum

            return this
        }

        fun withLanguageSelection(isLanguageSelectionNeeded: Boolean): GallazaUIBuilderV2 {
            this.isLanguageSelectionNeeded = isLanguageSelectionNeeded

            return this
        }

        fun withInstructions(gallazaInstructionsType: GallazaInstructionsType): GallazaUIBuilderV2 {
            this.gallazaInstructionsType = gallazaInstructionsType

            return this
        }

        fun withLivenessSettings(gallazaLivenessSettings: LivenessSettings): GallazaUIBuilderV2 {
            this.gallazaLivenessSettings = gallazaLivenessSettings

            return this
        }

        fun withGallazaIdentificationResultsUISettingsV2(gallazaIdentificationResultsUISettingsV2: GallazaIdentificationResultsUISettingsV2): GallazaUIBuilderV2 {
            this.gallazaIdentificationResultsUISettingsV2 = gallazaIdentificationResultsUISettingsV2

            return this
        }

        /**
         * The argument is non-nullable; to go back to null, assign the public property directly.
         */
        fun withLivenessUISettings(gallazaLivenessUISettingsV2: GallazaLivenessUISettings): GallazaUIBuilderV2 {
            this.gallazaLivenessUISettingsV2 = gallazaLivenessUISettingsV2

            return this
        }

        fun withGallazaDocumentSelectionType(gallazaDocumentSelectionType: GallazaDocumentSelectionTypeEnum): GallazaUIBuilderV2 {
            this.gallazaDocumentSelectionType = gallazaDocumentSelectionType

            return this
        }

        /**
         * Sets skipInternalPrivacyPolicyView, which after this call encodes as 1 or 2 rather than
         * the null marker 0.
         */
        fun withSkipInternalPrivacyPolicy(shouldSkipInternalPrivacyPolicy: Boolean): GallazaUIBuilderV2 {
            this.skipInternalPrivacyPolicyView = shouldSkipInternalPrivacyPolicy

            return this
        }

        /**
         * The argument is non-nullable, so a null frame visibility only comes from the default or
         * direct assignment.
         */
        fun withDocumentFrameVisibility(documentFrameVisibility: DocumentCameraFrameVisibility): GallazaUIBuilderV2 {
            this.documentFrameVisibility = documentFrameVisibility

            return this
        }
    }
}
