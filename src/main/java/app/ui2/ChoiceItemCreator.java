/*
 * Rebuilds a ChoiceItem from a Parcel by reading the fields in the order ChoiceItem.writeToParcel
 * writes them: id, text, option list, hasComment byte, label, hint, selected id value and expanded
 * byte.
 */
package app.ui2;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import java.util.ArrayList;

public final class ChoiceItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long readLong = parcel.readLong();
        String readString = parcel.readString();
        ArrayList options = new ArrayList();
        // From API 33 the list goes through ParcelCompat. Below that it uses Parcel.readList,
        // which is deprecated from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            ParcelCompat.readList(parcel, options, Option.class.getClassLoader(), Option.class);
        } else {
            parcel.readList(options, Option.class.getClassLoader());
        }
        // A non-zero byte means true, matching the 1 or 0 that writeToParcel writes.
        boolean hasComment = parcel.readByte() != 0;
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        Long selectedOptionId;
        // readValue gives null when null was written; any value that is not a Long is also treated
        // as no selection.
        if (readValue instanceof Long) {
            selectedOptionId = (Long) readValue;
        } else {
            selectedOptionId = null;
        }
        return new ChoiceItem(readLong, readString, options, hasComment, readString2, readString3, selectedOptionId, parcel.readByte() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new ChoiceItem[size];
    }
}
