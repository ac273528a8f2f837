/*
 * Carries a name and a value string through a Parcel: writeToParcel writes the name and then the
 * value, and CREATOR reads them back in that same order, so either string may be null.
 */
package refs;

import android.os.Parcel;
import android.os.Parcelable;

/** A reference by identifier to the object a result is about. */
public final class ParcelableRef implements Parcelable {
    public static final Parcelable.Creator<ParcelableRef> CREATOR = new Parcelable.Creator<ParcelableRef>() {
        @Override
        public ParcelableRef createFromParcel(Parcel source) {
            // The first readString is the name and the second the value, so this order must match
            // writeToParcel.
            return new ParcelableRef(source.readString(), source.readString());
        }

        @Override
        public ParcelableRef[] newArray(int size) {
            return new ParcelableRef[size];
        }
    };

    public final String name;
    public final String value;

    public ParcelableRef(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
