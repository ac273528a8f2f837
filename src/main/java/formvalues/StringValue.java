/*
 * Form value wrapping a nullable String that can be written to a Parcel. equals compares the
 * wrapped strings null-safely, and a null string hashes to 0. writeToParcel writes the string with
 * Parcel.writeString, and the shared creator must read it back the same way.
 */
package formvalues;

import app.parcel.MultiParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

public final class StringValue extends FormValue {
    /**
     * The argument selects which type the shared creator builds, so it must stay matched to this
     * class.
     */
    public static final Parcelable.Creator<StringValue> CREATOR = new MultiParcelCreator(22);
    public final String value;

    public StringValue(String str) {
        this.value = str;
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
        if (!(obj instanceof StringValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((StringValue) obj).value);
    }

    @Override
    public final int hashCode() {
        String str = this.value;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "StringType(value=" + this.value + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString handles null on its own, so a null value needs no extra flag.
        parcel.writeString(this.value);
    }
}
