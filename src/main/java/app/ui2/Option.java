/*
 * An answer option with an id, display text and a mutable detail string; it is written in the
 * order id, text, detail, which OptionCreator reads back in the same order. equals and hashCode
 * include detail, so changing detail changes an option's equality and hash. That matters because
 * options serve as keys in ChoiceViewHolder.selectedFields and are compared with equals when the
 * adapter marks the selected option.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Option implements Parcelable {
    public static final OptionCreator CREATOR = new OptionCreator();
    public final long id;
    public final String text;
    /**
     * Passed to the option's comment field on each bind; it is the only field that can change
     * after construction.
     */
    public String detail;

    public Option(long id, String text, String detail) {
        this.id = id;
        this.text = text;
        this.detail = detail;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class cls = null;
        if (other != null) {
            cls = other.getClass();
        }
        if (!Intrinsics.areEqual(Option.class, cls)) {
            return false;
        }
        Option option = (Option) other;
        if (this.id != option.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, option.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, option.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines id and text with a factor of 31, then adds detail's hash.
        return this.detail.hashCode() + com.ixrevan.sentry.h_2.c(Long.hashCode(this.id) * 31, 31, this.text);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.text);
        out.writeString(this.detail);
    }
}
