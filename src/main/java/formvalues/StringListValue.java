/*
 * Form value wrapping a list of strings that can be written to a Parcel. Two values are equal when
 * both lists are null or equal element by element, and a null list hashes to 0. writeToParcel
 * writes the list with Parcel's string-list format, which the shared creator must read back in the
 * same format.
 */
package formvalues;

import app.parcel.MultiParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StringListValue extends FormValue {
    /**
     * The argument selects which type the shared creator builds, so it must stay matched to this
     * class.
     */
    public static final Parcelable.Creator<StringListValue> CREATOR = new MultiParcelCreator(21);
    public final List values;

    public StringListValue(List list) {
        this.values = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringListValue)) {
            return false;
        }
        // Intrinsics.areEqual makes the comparison null-safe; two non-null lists are compared with
        // List.equals, which checks element order.
        return Intrinsics.areEqual(this.values, ((StringListValue) obj).values);
    }

    @Override
    public final int hashCode() {
        List list = this.values;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "StringListType(value=" + this.values + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // There is no separate null flag here; the null case is left to Parcel's string-list
        // encoding.
        parcel.writeStringList(this.values);
    }
}
