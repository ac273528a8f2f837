package app.codec;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Checks on field sizes of a safe-parcel layout that its reader needs beyond SafeParcelReader. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Throws ParseException unless the field's declared size is exactly expected bytes. */
    public static void ensureSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }
}
