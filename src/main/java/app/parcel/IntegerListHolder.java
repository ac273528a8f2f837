/*
 * Wraps an int list for safe-parcel transport, writing it inside a length-framed object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A list of ints, or null, as safe-parcel field 1. */
public final class IntegerListHolder implements Parcelable {
    public static final Parcelable.Creator<IntegerListHolder> CREATOR = new MultiParcelCreator(0);

    public final List<Integer> values;

    public IntegerListHolder(List<Integer> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reserves the header; finishObjectHeader later patches in the byte length counted from
        // start.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null list writes no field 1 at all.
        SafeParcelWriter.writeIntegerList(dest, 1, values, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
