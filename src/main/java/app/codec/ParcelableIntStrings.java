package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelableBase;

public final class ParcelableIntStrings extends ParcelableBase {
    public final int id;
    public final String[] values;
    public static final Parcelable.Creator<ParcelableIntStrings> CREATOR = new ParcelCreator(10);
    public ParcelableIntStrings(int id, String[] values) {
        this.id = id;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between the begin and finish calls.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field 1 declares a 4-byte int. The field numbers 1 and 2 fix the parcel layout.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(id);
        ParcelWriter.writeStringArray(parcel, 2, values);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
