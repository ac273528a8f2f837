/*
 * Moves a name and its string value through a Parcel; writeToParcel emits the name and then the
 * value, and CREATOR rebuilds an instance by reading the two strings back in that order.
 */
package values;

import android.os.Parcel;
import android.os.Parcelable;

/** A value by name, kept as a string. */
public final class ParcelableValue implements Parcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new Parcelable.Creator<ParcelableValue>() {
        @Override
        public ParcelableValue createFromParcel(Parcel source) {
            return new ParcelableValue(source.readString(), source.readString());
        }

        @Override
        public ParcelableValue[] newArray(int size) {
            return new ParcelableValue[size];
        }
    };

    public final String name;
    public final String value;

    public ParcelableValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel takes the first string as the name, so swapping these writes would swap
        // the fields on the way back.
        dest.writeString(name);
        dest.writeString(value);
    }
}
