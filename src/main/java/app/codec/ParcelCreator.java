/*
 * Rebuilds one of three parcelable types from a safe-parcel, with kind 10, 13 or 14 choosing the
 * type in both createFromParcel and newArray. Any other kind throws on create but gets a plain
 * Object array from newArray. Each read takes the payload's end from the object header, reads
 * field headers until that end, then calls ensureAtEnd. Kind 14 nests two kind-13 objects, read
 * through ParcelableSevenInts.CREATOR.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Creator shared by the app.codec safe-parcelables; the kind selects which one is read. Fields are
// read by their numbers, the way each writeToParcel writes them; unknown fields are skipped.
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This returns the position where this object's payload ends, and every loop below stops
        // there, so nothing past this object is read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (kind) {
            case 10: {
                int id = 0;
                String[] values = null;
                // Fields may arrive in any order, and a field number seen twice keeps its last
                // value. A field that never appears keeps its initial value: 0, false or null.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: id = SafeParcelReader.readInt(parcel, header); break;
                        case 2: values = SafeParcelReader.createStringArray(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // This throws if the reads went past the end taken from the header.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableIntStrings(id, values);
            }
            case 13: {
                int[] ints = new int[6];
                boolean flag = false;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    // Field numbers 1 to 6 fill the array by position: field 3 sets ints[2], which
                    // becomes the third constructor argument.
                    if (field >= 1 && field <= 6) {
                        ints[field - 1] = SafeParcelReader.readInt(parcel, header);
                    } else if (field == 7) {
                        // The flag is written as an int, and any non-zero value reads as true.
                        flag = SafeParcelReader.readInt(parcel, header) != 0;
                    } else if (field == 8) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableSevenInts(ints[0], ints[1], ints[2], ints[3], ints[4], ints[5], flag, text);
            }
            case 14: {
                String[] strings = new String[5];
                ParcelableSevenInts sixth = null;
                ParcelableSevenInts seventh = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int field = SafeParcelReader.getFieldId(header);
                    // Field numbers 1 to 5 map to strings[0] through strings[4], so field 5
                    // becomes the fifth constructor argument.
                    if (field >= 1 && field <= 5) {
                        strings[field - 1] = SafeParcelReader.createString(parcel, header);
                    } else if (field == 6) {
                        // Fields 6 and 7 each hold a whole nested object with its own header. An
                        // absent one leaves its argument null.
                        sixth = SafeParcelReader.createParcelable(parcel, header, ParcelableSevenInts.CREATOR);
                    } else if (field == 7) {
                        seventh = SafeParcelReader.createParcelable(parcel, header, ParcelableSevenInts.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableStringsAndNested(strings[0], strings[1], strings[2], strings[3], strings[4], sixth, seventh);
            }
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 10: return new ParcelableIntStrings[size];
            case 13: return new ParcelableSevenInts[size];
            case 14: return new ParcelableStringsAndNested[size];
            // An unknown kind still yields an array of the requested size, unlike
            // createFromParcel, which throws.
            default: return new Object[size];
        }
    }
}
