/*
 * Carries a Bundle across a Parcel in the safe-parcel layout: writeToParcel opens an object
 * header, writes the bundle as field 2 and closes the header, and the shared CREATOR handles the
 * reading side.
 */
package bundles;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A bundle of values as safe-parcel field 2. */
public final class BundleHolder implements Parcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new MultiParcelCreator(10);

    public final Bundle values;

    public BundleHolder(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header's start position is kept so finishObjectHeader can write the object's total
        // length back into it.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null bundle writes no field at all rather than an explicit null entry.
        SafeParcelWriter.writeBundle(dest, 2, values, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
