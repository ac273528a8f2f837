package settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.MultiParcelCreator;

/** A slider-like view's saved state: its title, scale, whether it is enabled, hint and range. */
public final class ParcelableSettings extends AbsSavedState {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new MultiParcelCreator(5);

    public String title;
    public float scale;
    public boolean enabled;
    public String hint;
    public int minValue;
    public int maxValue;

    public ParcelableSettings(Parcelable superState) {
        super(superState);
    }

    /** Reads the parent's state; MultiParcelCreator kind 5 then reads the fields. */
    public ParcelableSettings(Parcel source) {
        super(source, ParcelableSettings.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeFloat(scale);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(hint);
        dest.writeInt(minValue);
        dest.writeInt(maxValue);
    }
}
