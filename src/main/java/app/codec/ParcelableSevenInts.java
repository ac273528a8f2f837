package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelableBase;

public final class ParcelableSevenInts extends ParcelableBase {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final boolean flag;
    public final String text;
    public static final Parcelable.Creator<ParcelableSevenInts> CREATOR = new ParcelCreator(13);
    public ParcelableSevenInts(int first, int second, int third, int fourth, int fifth, int sixth, boolean flag, String text) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 8 are written in this order between the begin and finish calls. Renumbering
        // any of them changes the parcel layout.
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        // Each int field declares a size of 4 before its value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(first);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(second);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(third);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(fourth);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(fifth);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(sixth);
        // The boolean is stored as a 4-byte int: true writes 1 and false writes 0.
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeString(parcel, 8, text);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
