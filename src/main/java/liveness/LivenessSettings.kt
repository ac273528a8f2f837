package liveness

import android.os.Parcel
import android.os.Parcelable

/**
 * Three switches of the liveness step, all off by default in GallazaUISettingsV2.
 */
class LivenessSettings(
    val first: Boolean,
    val second: Boolean,
    val third: Boolean,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (first) 1 else 0)
        parcel.writeByte(if (second) 1 else 0)
        parcel.writeByte(if (third) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivenessSettings> {
        override fun createFromParcel(parcel: Parcel): LivenessSettings {
            return LivenessSettings(parcel)
        }

        override fun newArray(size: Int): Array<LivenessSettings?> {
            return arrayOfNulls(size)
        }
    }

    /** The liveness session running under these settings; set when the session starts, not parcelled. */
    @Transient
    var session: Any? = null
}
