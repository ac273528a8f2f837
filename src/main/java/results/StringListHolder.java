/*
 * Writes a string list and one string into a Parcel in the SafeParcel layout, under field ids 1
 * and 2.
 */
package results;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A list of strings (tag 1) and a value that goes with it (tag 2). */
public final class StringListHolder implements Parcelable {
    public static final Parcelable.Creator<StringListHolder> CREATOR = new MultiParcelCreator(7);

    public final String value;
    public final List<String> items;

    public StringListHolder(String value, List<String> items) {
        this.value = value;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The list goes out first as field 1, even though the constructor takes the value first; a
        // reader matches fields by these ids, so they must not change.
        SafeParcelWriter.writeStringList(dest, 1, items, false);
        SafeParcelWriter.writeString(dest, 2, value, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
