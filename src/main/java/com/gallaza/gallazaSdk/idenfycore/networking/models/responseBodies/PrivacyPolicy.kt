/*
 * Holds one privacy policy text per language code as it arrives in JSON, and lets it travel in a
 * Parcel. Moshi fills the fields by their JSON names. writeToParcel and CREATOR turn the 31 fields
 * into 31 strings and back by position alone, with no names or count stored. Personalisation
 * writes it inline after a 1 flag and reads it back through CREATOR.createFromParcel, so both
 * sides must agree exactly on the field order.
 */
package com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The privacy policy page (HTML) in each language the SDK offers, keyed by language code; a
 * language the partner has no text for stays null and PrivacyPolicyLocalizer falls back to en.
 */
@Keep
class PrivacyPolicy(
    @field:Json(name = "en") var en: String? = null,
    @field:Json(name = "lt") var lt: String? = null,
    @field:Json(name = "pl") var pl: String? = null,
    @field:Json(name = "ru") var ru: String? = null,
    @field:Json(name = "ro") var ro: String? = null,
    @field:Json(name = "lv") var lv: String? = null,
    @field:Json(name = "fr") var fr: String? = null,
    @field:Json(name = "it") var it: String? = null,
    @field:Json(name = "de") var de: String? = null,
    @field:Json(name = "es") var es: String? = null,
    @field:Json(name = "sv") var sv: String? = null,
    @field:Json(name = "bg") var bg: String? = null,
    @field:Json(name = "cs") var cs: String? = null,
    @field:Json(name = "da") var da: String? = null,
    @field:Json(name = "el") var el: String? = null,
    @field:Json(name = "et") var et: String? = null,
    @field:Json(name = "fi") var fi: String? = null,
    @field:Json(name = "hi") var hi: String? = null,
    @field:Json(name = "hr") var hr: String? = null,
    @field:Json(name = "hu") var hu: String? = null,
    @field:Json(name = "id") var id: String? = null,
    @field:Json(name = "nl") var nl: String? = null,
    @field:Json(name = "no") var no: String? = null,
    @field:Json(name = "pt") var pt: String? = null,
    @field:Json(name = "sk") var sk: String? = null,
    @field:Json(name = "sr") var sr: String? = null,
    @field:Json(name = "th") var th: String? = null,
    @field:Json(name = "tr") var tr: String? = null,
    @field:Json(name = "uk") var uk: String? = null,
    @field:Json(name = "vi") var vi: String? = null,
    @field:Json(name = "zh") var zh: String? = null,
) : Parcelable {
    // Zero, because the parcel carries only strings and no file descriptors.
    override fun describeContents() = 0

    // Writes each field in constructor order, en first and zh last. A null field is written as a
    // null string, which readString returns as null, so languages the partner left out stay null
    // after the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(lt)
        parcel.writeString(pl)
        parcel.writeString(ru)
        parcel.writeString(ro)
        parcel.writeString(lv)
        parcel.writeString(fr)
        parcel.writeString(it)
        parcel.writeString(de)
        parcel.writeString(es)
        parcel.writeString(sv)
        parcel.writeString(bg)
        parcel.writeString(cs)
        parcel.writeString(da)
        parcel.writeString(el)
        parcel.writeString(et)
        parcel.writeString(fi)
        parcel.writeString(hi)
        parcel.writeString(hr)
        parcel.writeString(hu)
        parcel.writeString(id)
        parcel.writeString(nl)
        parcel.writeString(no)
        parcel.writeString(pt)
        parcel.writeString(sk)
        parcel.writeString(sr)
        parcel.writeString(th)
        parcel.writeString(tr)
        parcel.writeString(uk)
        parcel.writeString(vi)
        // A new language goes after zh here and as the last argument read in createFromParcel, so
        // existing positions keep their meaning. A write without a matching read would shift every
        // later language by one slot, so lt's text would land in pl, and it would leave an extra
        // string in the parcel for whatever is read next.
        parcel.writeString(zh)
    }

    companion object CREATOR : Parcelable.Creator<PrivacyPolicy> {
        /**
         * Each readString fills the constructor parameter at the same position, so the arguments
         * map to en, lt, pl and so on through zh. The parcel must already sit at the first string,
         * which Personalisation ensures by reading its flag first.
         */
        override fun createFromParcel(parcel: Parcel): PrivacyPolicy {
            // Read in the order writeToParcel writes.
            return PrivacyPolicy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Gives Parcel a typed array of the requested length, with every slot null, for reading
         * arrays of policies.
         */
        override fun newArray(size: Int): Array<PrivacyPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
