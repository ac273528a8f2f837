package app.parcel;

import android.os.Parcelable;

import app.identity.LibraryInternals;

/**
 * The CREATOR of a library's Parcelable that the library keeps package-private (fragment states),
 * looked up by class name so that this package can read and allocate them.
 */
public final class LibraryCreators {
    private LibraryCreators() {
    }

    public static Parcelable.Creator<?> of(String className) {
        return (Parcelable.Creator<?>) LibraryInternals.readField(LibraryInternals.type(className), "CREATOR", null);
    }
}
