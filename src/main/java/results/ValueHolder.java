/*
 * Writes a version number and a ParcelableTag into a Parcel in the SafeParcel layout, under field
 * ids 1 and 2.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import values.ParcelableTag;

/** A version (tag 1) and a tag value (tag 2). */
public final class ValueHolder implements Parcelable {
    public static final Parcelable.Creator<ValueHolder> CREATOR = new MultiParcelCreator(8);

    public final int version;
    public final ParcelableTag tag;

    public ValueHolder(int version, ParcelableTag tag) {
        this.version = version;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start position returned by beginObjectHeader is kept so that finishObjectHeader can
        // write the total length once both fields are in.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeParcelable(dest, 2, tag, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
