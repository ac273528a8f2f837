/*
 * Parcelable record of five strings and two nested ParcelableSevenInts, written in SafeParcel
 * format as fields 1 to 7 in declaration order. Each write passes false for writing nulls, so a
 * null string or nested object is left out of the parcel. Its CREATOR is a ParcelCreator built
 * with 14.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStringsAndNested extends AbstractSafeParcelable {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final ParcelableSevenInts sixth;
    public final ParcelableSevenInts seventh;
    public static final Parcelable.Creator<ParcelableStringsAndNested> CREATOR = new ParcelCreator(14);
    public ParcelableStringsAndNested(String first, String second, String third, String fourth, String fifth, ParcelableSevenInts sixth, ParcelableSevenInts seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.writeString(parcel, 3, third, false);
        SafeParcelWriter.writeString(parcel, 4, fourth, false);
        SafeParcelWriter.writeString(parcel, 5, fifth, false);
        // Each nested object is written through its own writeToParcel, so it carries its own
        // header inside field 6 or 7. It receives the same flags value the outer call got.
        SafeParcelWriter.writeParcelable(parcel, 6, sixth, i, false);
        SafeParcelWriter.writeParcelable(parcel, 7, seventh, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
