/*
 * Parcels a name with a bundle of values in plain Parcel order, string first and then the bundle.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One named item of a parcelable list, with its values in a bundle. */
public final class ParcelableItem implements Parcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel source) {
            // Reads in the same order that writeToParcel writes; the class loader lets custom
            // Parcelables inside the bundle be found when it is unparcelled.
            return new ParcelableItem(source.readString(), source.readBundle(ParcelableItem.class.getClassLoader()));
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };

    public final String name;
    public final Bundle values;

    public ParcelableItem(String name, Bundle values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name or bundle round-trips as null, since the Parcel records its absence.
        dest.writeString(name);
        dest.writeBundle(values);
    }
}
