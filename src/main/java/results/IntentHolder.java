/*
 * Writes a result code, a status and an Intent into a Parcel in the SafeParcel layout, each under
 * its own field id, between an object header and its closing length.
 */
package results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A result code and status with the intent that carries the result (tags 1, 2 and 3). */
public final class IntentHolder implements Parcelable {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new MultiParcelCreator(6);

    public final int code;
    public final int status;
    public final Intent payload;

    public IntentHolder(int code, int status, Intent payload) {
        this.code = code;
        this.status = status;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header's position, which finishObjectHeader needs in order
        // to fill in the object's length.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeInt(dest, 2, status);
        // The Intent is written as a nested Parcelable with the same flags.
        SafeParcelWriter.writeParcelable(dest, 3, payload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
