/*
 * Holds the same four nullable retake flags as RetakeStepsDTO and makes them Parcelable. Each flag
 * is written as a presence int, followed by its value when present, and CREATOR reads them back in
 * the same field order, so the two methods must change together.
 */
package com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult

import android.os.Parcel
import android.os.Parcelable

class RetakeSteps(

        /** front steps (FRONT - data from front of document. BACK - data from back of document) */
        var front: Boolean? = null,

        /** back steps (FRONT - data from front of document. BACK - data from back of document) */
        var back: Boolean? = null,

        /** face steps */
        var face: Boolean? = null,

        /** Whether urjanet retry is needed */
        var urjanet: Boolean? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, front = true, back = null, face = false, urjanet = null writes the ints
     * 1,1,0,1,0,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (front == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (front!!) 1 else 0)
        }

        if (back == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (back!!) 1 else 0)
        }

        if (face == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (face!!) 1 else 0)
        }

        if (urjanet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (urjanet!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RetakeSteps> {
        override fun createFromParcel(parcel: Parcel): RetakeSteps {
            // Arguments are evaluated left to right, so the reads land on front, back, face and
            // urjanet in the order they were written; a leading 0 gives null without reading a
            // value.
            return RetakeSteps(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RetakeSteps?> {
            return arrayOfNulls(size)
        }
    }
}
