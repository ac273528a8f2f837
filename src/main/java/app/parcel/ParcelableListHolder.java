/*
 * Wraps a list of ParcelableItem for safe-parcel transport inside one length-framed object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A list of items, or null, as safe-parcel field 1. */
public final class ParcelableListHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelableListHolder> CREATOR = new MultiParcelCreator(1);

    public final List<ParcelableItem> items;

    public ParcelableListHolder(List<ParcelableItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reserves the header that finishObjectHeader fills with the byte length counted from
        // start.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Each item writes itself through its own writeToParcel; a null list leaves out field 1.
        SafeParcelWriter.writeTypedList(dest, 1, items, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
