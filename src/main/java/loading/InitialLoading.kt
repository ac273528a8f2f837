package loading

import android.os.Parcel
import android.os.Parcelable
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo

/**
 * The data the splash loads at the start of a session (PartnerInfoMapper): the document items, the
 * partner info and the issuing-country items. The activity keeps it in its saved state
 * (GALLAZA_INITIAL_LOADING_KEY), so a recreated activity does not load it again.
 */
class InitialLoading(
    val documentItems: List<Any?>,
    val partnerInfo: PartnerInfo,
    val countryItems: List<Any?>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** createFromParcel reads the fields back in this order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(documentItems)
        parcel.writeParcelable(partnerInfo, flags)
        parcel.writeList(countryItems)
    }

    companion object CREATOR : Parcelable.Creator<InitialLoading> {
        override fun createFromParcel(parcel: Parcel): InitialLoading {
            val loader = InitialLoading::class.java.classLoader
            val documentItems = ArrayList<Any?>()
            parcel.readList(documentItems, loader)
            @Suppress("DEPRECATION")
            val partnerInfo = parcel.readParcelable<PartnerInfo>(loader)!!
            val countryItems = ArrayList<Any?>()
            parcel.readList(countryItems, loader)
            return InitialLoading(documentItems, partnerInfo, countryItems)
        }

        override fun newArray(size: Int): Array<InitialLoading?> = arrayOfNulls(size)
    }
}
