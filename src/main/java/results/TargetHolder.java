/*
 * Writes a version number, a ParcelableRef and a ParcelableValue into a Parcel in the SafeParcel
 * layout, under field ids 1, 2 and 3.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import refs.ParcelableRef;
import values.ParcelableValue;

/** A version (tag 1), a reference to the target (tag 2) and its value (tag 3). */
public final class TargetHolder implements Parcelable {
    public static final Parcelable.Creator<TargetHolder> CREATOR = new MultiParcelCreator(9);

    public final int version;
    public final ParcelableRef ref;
    public final ParcelableValue value;

    public TargetHolder(int version, ParcelableRef ref, ParcelableValue value) {
        this.version = version;
        this.ref = ref;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        // Each nested object is written as a Parcelable field, so the ref's own writeToParcel puts
        // its name and value inside field 2, and the same flags reach both nested writes.
        SafeParcelWriter.writeParcelable(dest, 2, ref, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, value, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
