/*
 * Carries a verification session's settings and feature flags, mostly booleans, as a mutable data
 * class that Android can pass between components through a Parcel. writeToParcel writes each field
 * in declaration order: booleans as 1 or 0 ints, enums by name, the model list as a count followed
 * by names, and personalisation through its own writeToParcel. CREATOR.createFromParcel reads the
 * same sequence back by position into the constructor. The two methods must change together,
 * because adding, dropping or reordering one field shifts every later read.
 */
package com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies

import android.os.Parcel
import android.os.Parcelable
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum
import com.gallaza.gallazaSdk.core.domain.models.EnvironmentEnum

/**
 * The defaults apply only to direct construction, because createFromParcel passes every argument
 * explicitly.
 */
data class PartnerInfo(
	var canUpload: Boolean = false,
	var zoomLiveliness: Boolean = false,
	var useZoomIdCheck: Boolean = false,
	val recordIdentification: Boolean = false,
	var isShowDocumentSelection: Boolean = true,
	var personalisation: Personalisation = Personalisation(false, true, "support@vendor.example", true, null),
	var ReviewSuccessful: Boolean = false,
	var ReviewFailed: Boolean = false,
	var showInstruction: Boolean = false,
	var skipCountrySelection: Boolean = false,
	var skipDocumentOnboarding: Boolean = false,
	var skipDocumentSelection: Boolean = false,
	var nfcRequired: Boolean = false,
	var providerSelectionRequired: Boolean = true,
	var waitForStepUpload: Boolean = false,
	var shouldDetectFace: Boolean = false,
	var shouldDetectEyes: Boolean = false,
	var isSdkWhiteLabeled: Boolean = true,
	var isSdkFullCustomization: Boolean = true,
	var locale: String? = null,
	var smartEngines: Boolean = true,
	var scanRef: String = "",
	var isQuestionnaireRequired: Boolean = false,
	var environment: EnvironmentEnum = EnvironmentEnum.DEVELOPMENT,
	var isPartnerSecure: Boolean = true,
	var jalnoTixModels: List<JalnoTixDetectionModelEnum> = emptyList(),
	var logSentry: Boolean = true,
	var nfcOptional: Boolean = false,
	var checkExternalCapture: Boolean = false,
	var canUseMobileApp: Boolean = false,
) : Parcelable {
	/**
	 * Returning 0 means the parcel carries no file descriptors.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (canUpload) 1 else 0)
		parcel.writeInt(if (zoomLiveliness) 1 else 0)
		parcel.writeInt(if (useZoomIdCheck) 1 else 0)
		parcel.writeInt(if (recordIdentification) 1 else 0)
		parcel.writeInt(if (isShowDocumentSelection) 1 else 0)
		// The nested object's bytes sit inline here, so Personalisation.CREATOR must read back
		// exactly what this call writes before the next int is read.
		personalisation.writeToParcel(parcel, flags)
		parcel.writeInt(if (ReviewSuccessful) 1 else 0)
		parcel.writeInt(if (ReviewFailed) 1 else 0)
		parcel.writeInt(if (showInstruction) 1 else 0)
		parcel.writeInt(if (skipCountrySelection) 1 else 0)
		parcel.writeInt(if (skipDocumentOnboarding) 1 else 0)
		parcel.writeInt(if (skipDocumentSelection) 1 else 0)
		parcel.writeInt(if (nfcRequired) 1 else 0)
		parcel.writeInt(if (providerSelectionRequired) 1 else 0)
		parcel.writeInt(if (waitForStepUpload) 1 else 0)
		parcel.writeInt(if (shouldDetectFace) 1 else 0)
		parcel.writeInt(if (shouldDetectEyes) 1 else 0)
		parcel.writeInt(if (isSdkWhiteLabeled) 1 else 0)
		parcel.writeInt(if (isSdkFullCustomization) 1 else 0)
		// locale may be null, and writeString stores null so readString returns null on the other
		// side.
		parcel.writeString(locale)
		parcel.writeInt(if (smartEngines) 1 else 0)
		// scanRef is non-null here, and the reader applies !! to it, so a null string in this
		// position would throw on reading.
		parcel.writeString(scanRef)
		parcel.writeInt(if (isQuestionnaireRequired) 1 else 0)
		// The enum travels by name, so a name the reading side's EnvironmentEnum lacks makes
		// valueOf throw IllegalArgumentException.
		parcel.writeString(environment.name)
		parcel.writeInt(if (isPartnerSecure) 1 else 0)
		// The count comes first so the reader knows how many names follow; for two models the
		// parcel holds 2 and then two strings.
		parcel.writeInt(jalnoTixModels.size)
		jalnoTixModels.forEach {
			parcel.writeString(it.name)
		}
		parcel.writeInt(if (logSentry) 1 else 0)
		parcel.writeInt(if (nfcOptional) 1 else 0)
		parcel.writeInt(if (checkExternalCapture) 1 else 0)
		parcel.writeInt(if (canUseMobileApp) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<PartnerInfo> {
		override fun createFromParcel(parcel: Parcel): PartnerInfo {
			// Arguments are read by position, so each read must match both the constructor order
			// and the write order; for example, the twentieth value is the readString for locale.
			val partnerInfo = PartnerInfo(
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				Personalisation.CREATOR.createFromParcel(parcel),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt() != 0,
				EnvironmentEnum.valueOf(parcel.readString()!!),
				parcel.readInt() != 0,
				List(parcel.readInt()) {
					// List(n) calls this lambda once per index from 0 upward, which restores the
					// models in their written order.
					JalnoTixDetectionModelEnum.valueOf(parcel.readString()!!)
				},
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0
			)
			return partnerInfo
		}

		/**
		 * The array starts with all slots null and is filled by the Parcelable machinery.
		 */
		override fun newArray(size: Int): Array<PartnerInfo?> {
			return arrayOfNulls(size)
		}
	}
}
