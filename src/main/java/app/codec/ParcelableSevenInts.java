/*
 * Parcelable record of six ints, a boolean and a string, written in SafeParcel format as fields 1
 * to 8 in declaration order. The boolean goes out through writeInt, so field 7 is an int like the
 * six before it. The string is left out when null. Its CREATOR is a ParcelCreator built with 13.
 * ParcelableStringsAndNested embeds two instances.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableSevenInts extends AbstractSafeParcelable {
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
        // Every field write must fall between beginObjectHeader and finishObjectHeader with the
        // same start offset.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, second);
        SafeParcelWriter.writeInt(parcel, 3, third);
        SafeParcelWriter.writeInt(parcel, 4, fourth);
        SafeParcelWriter.writeInt(parcel, 5, fifth);
        SafeParcelWriter.writeInt(parcel, 6, sixth);
        // Encodes true as 1 and false as 0.
        SafeParcelWriter.writeInt(parcel, 7, flag ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 8, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
