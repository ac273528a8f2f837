package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A named value recorded at a time, with where it came from; one of long, string or double is set. */
public final class TimedEntry implements Parcelable {
    public static final Parcelable.Creator<TimedEntry> CREATOR = new MultiParcelCreator(2);

    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float score;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public TimedEntry(int version, String name, long timestamp, Long longValue, Float score, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.score = score;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    /** The value that is set: the long, else the double, else the string. */
    public Object getValue() {
        if (longValue != null) {
            return longValue;
        }
        if (doubleValue != null) {
            return doubleValue;
        }
        return stringValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MultiParcelCreator.writeTimedEntry(this, dest);
    }
}
