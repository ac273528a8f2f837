/*
 * Carries thirty-three settings values through a Parcel in the safe-parcel format, each written
 * under a fixed tag inside one length-framed object header. The constructor only stores its
 * arguments, and writeToParcel emits them in ascending tag order. Reading them back is left to the
 * shared creator built with 3, which has to use the same tags.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A large settings record kept as a safe-parcel object: each field under its own tag (tags 1, 13,
 * 17, 20 and 33 are not used).
 */
public final class LargeSettings implements Parcelable {
    /**
     * The creator class is shared with the other holders of this package, each of which passes its
     * own number.
     */
    public static final Parcelable.Creator<LargeSettings> CREATOR = new MultiParcelCreator(3);

    /**
     * String fields may be null; a null one writes no tag at all.
     */
    public final String stringField2;
    public final String stringField3;
    public final String stringField4;
    public final String stringField5;
    /**
     * Primitive fields such as this one are always written, so a reader finds their tag even when
     * the value is 0 or false.
     */
    public final long longField6;
    public final long longField7;
    public final String stringField8;
    public final boolean flagField9;
    public final boolean flagField10;
    public final long longField11;
    public final String stringField12;
    public final long longField14;
    public final int intField15;
    public final boolean flagField16;
    public final boolean flagField18;
    public final String stringField19;
    /**
     * Boxed so that it can be null: null writes no tag 21, while false still writes one.
     */
    public final Boolean flagField21;
    public final long longField22;
    /**
     * A null list also leaves out tag 23; an empty list is still written, with a count of zero.
     */
    public final List<String> listField23;
    public final String stringField24;
    public final String stringField25;
    public final String stringField26;
    public final String stringField27;
    public final boolean flagField28;
    public final long longField29;
    public final int intField30;
    public final String stringField31;
    public final int intField32;
    public final long longField34;
    public final String stringField35;
    public final String stringField36;
    public final long longField37;
    public final int intField38;

    /**
     * Arguments run in tag order, and neighbours of the same type, such as stringField2 to
     * stringField5, can be swapped by a caller without any compile error.
     */
    public LargeSettings(String stringField2, String stringField3, String stringField4, String stringField5, long longField6, long longField7, String stringField8, boolean flagField9, boolean flagField10, long longField11, String stringField12, long longField14, int intField15, boolean flagField16, boolean flagField18, String stringField19, Boolean flagField21, long longField22, List<String> listField23, String stringField24, String stringField25, String stringField26, String stringField27, boolean flagField28, long longField29, int intField30, String stringField31, int intField32, long longField34, String stringField35, String stringField36, long longField37, int intField38) {
        // Fields are stored as given and nothing is copied, so later changes to the passed list
        // show up when the record is written.
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.longField6 = longField6;
        this.longField7 = longField7;
        this.stringField8 = stringField8;
        this.flagField9 = flagField9;
        this.flagField10 = flagField10;
        this.longField11 = longField11;
        this.stringField12 = stringField12;
        this.longField14 = longField14;
        this.intField15 = intField15;
        this.flagField16 = flagField16;
        this.flagField18 = flagField18;
        this.stringField19 = stringField19;
        this.flagField21 = flagField21;
        this.longField22 = longField22;
        this.listField23 = listField23;
        this.stringField24 = stringField24;
        this.stringField25 = stringField25;
        this.stringField26 = stringField26;
        this.stringField27 = stringField27;
        this.flagField28 = flagField28;
        this.longField29 = longField29;
        this.intField30 = intField30;
        this.stringField31 = stringField31;
        this.intField32 = intField32;
        this.longField34 = longField34;
        this.stringField35 = stringField35;
        this.stringField36 = stringField36;
        this.longField37 = longField37;
        this.intField38 = intField38;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reserves the length header; every write below must come before finishObjectHeader, which
        // patches in the size counted from start.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The last argument, false, means a null string is skipped instead of being written as a
        // null marker.
        SafeParcelWriter.writeString(dest, 2, stringField2, false);
        SafeParcelWriter.writeString(dest, 3, stringField3, false);
        SafeParcelWriter.writeString(dest, 4, stringField4, false);
        SafeParcelWriter.writeString(dest, 5, stringField5, false);
        // Each long is written after its tag header in a fixed eight bytes, even when it is 0.
        SafeParcelWriter.writeLong(dest, 6, longField6);
        SafeParcelWriter.writeLong(dest, 7, longField7);
        SafeParcelWriter.writeString(dest, 8, stringField8, false);
        SafeParcelWriter.writeBoolean(dest, 9, flagField9);
        SafeParcelWriter.writeBoolean(dest, 10, flagField10);
        SafeParcelWriter.writeLong(dest, 11, longField11);
        SafeParcelWriter.writeString(dest, 12, stringField12, false);
        SafeParcelWriter.writeLong(dest, 14, longField14);
        SafeParcelWriter.writeInt(dest, 15, intField15);
        SafeParcelWriter.writeBoolean(dest, 16, flagField16);
        SafeParcelWriter.writeBoolean(dest, 18, flagField18);
        SafeParcelWriter.writeString(dest, 19, stringField19, false);
        // writeBooleanObject is the boxed variant; passing a null flagField21 to plain
        // writeBoolean would throw while unboxing.
        SafeParcelWriter.writeBooleanObject(dest, 21, flagField21, false);
        SafeParcelWriter.writeLong(dest, 22, longField22);
        SafeParcelWriter.writeStringList(dest, 23, listField23, false);
        SafeParcelWriter.writeString(dest, 24, stringField24, false);
        SafeParcelWriter.writeString(dest, 25, stringField25, false);
        SafeParcelWriter.writeString(dest, 26, stringField26, false);
        SafeParcelWriter.writeString(dest, 27, stringField27, false);
        SafeParcelWriter.writeBoolean(dest, 28, flagField28);
        SafeParcelWriter.writeLong(dest, 29, longField29);
        SafeParcelWriter.writeInt(dest, 30, intField30);
        SafeParcelWriter.writeString(dest, 31, stringField31, false);
        SafeParcelWriter.writeInt(dest, 32, intField32);
        SafeParcelWriter.writeLong(dest, 34, longField34);
        SafeParcelWriter.writeString(dest, 35, stringField35, false);
        SafeParcelWriter.writeString(dest, 36, stringField36, false);
        SafeParcelWriter.writeLong(dest, 37, longField37);
        SafeParcelWriter.writeInt(dest, 38, intField38);
        // Closes the frame; without it the header holds no length, and a reader could neither skip
        // this object nor find its end.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
