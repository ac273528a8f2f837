/*
 * Carries a name and a string value across a Parcel: writeToParcel writes the name and then the
 * value, and CREATOR reads the two strings back in that same order into a new tag.
 */
package values;

import android.os.Parcel;
import android.os.Parcelable;

/** A named tag with a string value. */
public final class ParcelableTag implements Parcelable {
    public static final Parcelable.Creator<ParcelableTag> CREATOR = new Parcelable.Creator<ParcelableTag>() {
        @Override
        public ParcelableTag createFromParcel(Parcel source) {
            // The reads run in argument order, name first, so they must keep the order of the
            // writes in writeToParcel.
            return new ParcelableTag(source.readString(), source.readString());
        }

        @Override
        public ParcelableTag[] newArray(int size) {
            return new ParcelableTag[size];
        }
    };

    public final String name;
    public final String value;

    public ParcelableTag(String name, String value) {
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
