package com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The partner's look and contact settings inside partner/info. PartnerInfo writes it inline into
 * its parcel, so CREATOR reads exactly what writeToParcel writes.
 */
@Keep
class Personalisation(
    @field:Json(name = "showPrivacyPolicy") var showPrivacyPolicy: Boolean = false,
    @field:Json(name = "showSupportEmail") var showSupportEmail: Boolean = true,
    @field:Json(name = "supportEmail") var supportEmail: String? = null,
    @field:Json(name = "freemium") var freemium: Boolean = false,
    /** The privacy policy page (HTML) per language; null when the partner has none. */
    @field:Json(name = "privacyPolicyViews") var privacyPolicyViews: PrivacyPolicy? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showPrivacyPolicy) 1 else 0)
        parcel.writeInt(if (showSupportEmail) 1 else 0)
        parcel.writeString(supportEmail)
        parcel.writeInt(if (freemium) 1 else 0)
        // A null policy is written as a 0 flag alone.
        if (privacyPolicyViews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            privacyPolicyViews!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Personalisation> {
        override fun createFromParcel(parcel: Parcel): Personalisation {
            return Personalisation(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) PrivacyPolicy.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<Personalisation?> {
            return arrayOfNulls(size)
        }
    }
}
