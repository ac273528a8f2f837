/*
 * Reads an Option's fields in the order Option.writeToParcel writes them: long id, then text, then
 * detail.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Option(parcel.readLong(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new Option[size];
    }
}
