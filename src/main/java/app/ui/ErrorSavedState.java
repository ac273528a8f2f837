package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
    /**
     * Kind 0 in KindCreator builds this type.
     */
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new KindCreator(0);

    public CharSequence error;
    public boolean hasError;

    /**
     * Reads the super state, then the error text, then hasError as an int where only 1 means true.
     * This order must match writeToParcel.
     */
    public ErrorSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        hasError = in.readInt() == 1;
    }

    @Override
    public String toString() {
        return "TextInputLayout.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " error="
                + error
                + "}";
    }

    /**
     * Writes in exactly the order the parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(error, dest, flags);
        dest.writeInt(hasError ? 1 : 0);
    }

    public ErrorSavedState(Parcelable superState) {
        super(superState);
    }
}
