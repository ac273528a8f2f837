/*
 * Describes when the document camera frame is hidden, as a sealed Parcelable type that can be
 * written to a Parcel and rebuilt from it. The map variant writes its entries by hand as counts
 * followed by strings, and its CREATOR reads that sequence back in the same order. The singleton
 * variant writes one int and, when read, consumes it and returns the same object.
 */
package com.gallaza.gallazaSdk.api.models

import android.os.Parcel
import android.os.Parcelable
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import java.util.LinkedHashMap

sealed class DocumentCameraFrameVisibility : Parcelable {

    data class HiddenForSpecificCountriesAndDocumentTypes(
        val countryDocumentMap: Map<String, List<DocumentTypeEnum>>
    ) : DocumentCameraFrameVisibility() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The layout is the entry count, then for each entry the country string, the document
            // count and each document name. createFromParcel must read in exactly this order. One
            // country with two types writes 1, the country, 2, then the two names.
            parcel.writeInt(countryDocumentMap.size)

            countryDocumentMap.forEach {
                parcel.writeString(it.key)

                parcel.writeInt(it.value.size)

                it.value.forEach { document ->
                    parcel.writeString(document.name)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HiddenForSpecificCountriesAndDocumentTypes> {
            override fun createFromParcel(parcel: Parcel): HiddenForSpecificCountriesAndDocumentTypes {
                val size = parcel.readInt()

                // LinkedHashMap keeps the entries in the order they were written.
                val countryDocumentMap = LinkedHashMap<String, MutableList<DocumentTypeEnum>>(size)

                for (index in 0 until size) {
                    // The !! relies on the non-null country keys written by writeToParcel; a null
                    // string here throws NullPointerException.
                    val country = parcel.readString()!!

                    val documentListSize = parcel.readInt()

                    val documentList = ArrayList<DocumentTypeEnum>(documentListSize)

                    for (documentIndex in 0 until documentListSize) {
                        documentList.add(
                            element = DocumentTypeEnum.valueOf(
                                value = parcel.readString()!!
                            )
                        )
                    }

                    countryDocumentMap[country] = documentList
                }

                return HiddenForSpecificCountriesAndDocumentTypes(countryDocumentMap)
            }

            override fun newArray(size: Int): Array<HiddenForSpecificCountriesAndDocumentTypes?> {
                return arrayOfNulls(size)
            }
        }

    }

    data object HiddenForAllCountriesAndDocumentTypes : DocumentCameraFrameVisibility() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HiddenForAllCountriesAndDocumentTypes> = object : Parcelable.Creator<HiddenForAllCountriesAndDocumentTypes> {
            override fun createFromParcel(parcel: Parcel): HiddenForAllCountriesAndDocumentTypes {
                // Consumes the int written by writeToParcel so the parcel position stays aligned,
                // then returns the singleton instead of a new instance.
                parcel.readInt()

                return HiddenForAllCountriesAndDocumentTypes
            }

            override fun newArray(size: Int): Array<HiddenForAllCountriesAndDocumentTypes?> {
                return arrayOfNulls(size)
            }
        }
    }

}
