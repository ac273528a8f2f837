/*
 * Parcelable holder of an int id and a string array, written in SafeParcel format with id as field
 * 1 and values as field 2. Its CREATOR is a ParcelCreator built with 10.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableIntStrings extends AbstractSafeParcelable {
    public final int id;
    public final String[] values;
    public static final Parcelable.Creator<ParcelableIntStrings> CREATOR = new ParcelCreator(10);
    public ParcelableIntStrings(int id, String[] values) {
        this.id = id;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start offset must reach finishObjectHeader after the last field so the header can be
        // completed.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, id);
        // With the last argument false, a null array is left out of the parcel instead of being
        // written as null.
        SafeParcelWriter.writeStringArray(parcel, 2, values, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
