/*
 * Rebuilds SubmitFragmentConfig objects from a Parcel and makes typed arrays of them. Values are
 * read in the same order that SubmitFragmentConfig.writeToParcel writes them.
 */
package survey.submit;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;

import androidx.core.os.ParcelCompat;

public final class SubmitFragmentConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Java evaluates the arguments from left to right, so the reads follow the parcel layout:
        // point, flag, messages, then three flags. Each flag byte is true when it is non-zero. On
        // API 33 and above the point and the messages are read with a type check through
        // ParcelCompat, and older releases use the untyped read.
        SubmitFragmentConfig submitFragmentConfig = new SubmitFragmentConfig((SurveyPoint) (sdkInt >= 33 ? (Parcelable) ParcelCompat.readParcelable(parcel, SurveyPoint.class.getClassLoader(), SurveyPoint.class) : parcel.readParcelable(SurveyPoint.class.getClassLoader())), parcel.readByte() != 0, (SurveyMessages) (sdkInt >= 33 ? (Parcelable) ParcelCompat.readParcelable(parcel, SurveyMessages.class.getClassLoader(), SurveyMessages.class) : parcel.readParcelable(SurveyMessages.class.getClassLoader())), parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0);
        return submitFragmentConfig;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SubmitFragmentConfig[size];
    }
}
