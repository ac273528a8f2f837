/*
 * Lets Android rebuild GallazaErrorResponse objects from a Parcel and create typed arrays of them;
 * each read goes to the response's Parcel constructor.
 */
package gallaza.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallaza.gallazaSdk.idenfycore.internal.sdkResponses.GallazaErrorResponse;

/**
 * Parcelable creator that rebuilds GallazaErrorResponse objects from a parcel.
 */
public final class GallazaErrorResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GallazaErrorResponse(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GallazaErrorResponse[size];
    }
}
