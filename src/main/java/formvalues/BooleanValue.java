/*
 * Form value wrapping a nullable Boolean that can be written to a Parcel. equals and hashCode
 * compare only the wrapped value, and a null value hashes to 0. The parcel layout is one flag int,
 * 0 for null or 1 for present, followed by 1 or 0 for the value when present. The shared creator
 * must read back the same layout.
 */
package formvalues;

import app.parcel.MultiParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanValue extends FormValue {
    /**
     * The argument selects which type the shared creator builds, so it must stay matched to this
     * class.
     */
    public static final Parcelable.Creator<BooleanValue> CREATOR = new MultiParcelCreator(20);
    public final Boolean value;

    public BooleanValue(Boolean bool) {
        this.value = bool;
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
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((BooleanValue) obj).value);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.value;
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    @Override
    public final String toString() {
        return "BoolType(value=" + this.value + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Boolean bool = this.value;
        if (bool == null) {
            // Null writes only the flag, so the reader must check the flag before reading a second
            // int.
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // A present value writes two ints; for example, false is written as 1 then 0.
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }
}
